// Stand-in for the base library's BaseCallbackString: the answer of an HTTP request as text.
package com.yc.basis.http;

import org.json.JSONException;

public abstract class BaseCallbackString {
    public abstract void success(String response) throws JSONException;

    public abstract void failure(String code, String msg);
}
