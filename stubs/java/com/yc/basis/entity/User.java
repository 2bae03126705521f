// Stand-in for the base library's User: the signed-in user (time = membership expiry, ms).
package com.yc.basis.entity;

public class User {
    public String name, photo, vipId;
    public long time;
}
