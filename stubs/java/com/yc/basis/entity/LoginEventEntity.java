// Stand-in for the base library's LoginEventEntity: a sign-in result event ("1" = success).
package com.yc.basis.entity;

public class LoginEventEntity {
    public String flag;

    public LoginEventEntity(String flag) {
        this.flag = flag;
    }
}
