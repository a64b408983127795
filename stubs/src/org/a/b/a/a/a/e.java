// Stands in for org.a.b.a.a.a.e, the obfuscated name of httpmime's FileBody.
package org.a.b.a.a.a;

import java.io.File;

import org.apache.http.entity.mime.content.FileBody;

public class e extends FileBody {
	public e(File file) {
		super(file);
	}
}
