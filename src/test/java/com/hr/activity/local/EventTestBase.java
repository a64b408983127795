/*
 * Lets local event tests look up one seeded event by its id in the server's events state.
 */
package com.hr.activity.local;

import com.hr.AppTestBase;

import org.json.JSONObject;

/** Local event tests: the server's events. */
public abstract class EventTestBase extends AppTestBase {

	public static JSONObject event(int id) throws Exception {
		return server.Server.find(state("events"), "id", id);
	}
}
