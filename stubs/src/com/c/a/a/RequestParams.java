// Stands in for com.c.a.a.RequestParams, the unobfuscated name of loopj's RequestParams in the
// obfuscated package: the short names of ab and loopj's put both apply.
package com.c.a.a;

public class RequestParams extends ab {
}
