// Stands in for org.a.b.a.a.a.g, the obfuscated name of httpmime's StringBody.
package org.a.b.a.a.a;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.content.StringBody;

public class g extends StringBody {
	public g(String text) throws UnsupportedEncodingException {
		super(text);
	}
}
