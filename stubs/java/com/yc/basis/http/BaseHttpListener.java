// Stand-in for the base library's BaseHttpListener: the answer of a data request.
package com.yc.basis.http;

public abstract class BaseHttpListener {
    public abstract void success(Object data);

    public abstract void error(String msg);
}
