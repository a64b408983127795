// Stands in for org.a.b.a.a.g, the obfuscated name of httpmime's MultipartEntity (a = addPart).
package org.a.b.a.a;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;

public class g extends MultipartEntity {

	public void a(String name, ContentBody contentBody) {
		addPart(name, contentBody);
	}
}
