// Stand-in for the base library's PayEntity: a payment result event.
package com.yc.basis.entity;

public class PayEntity {
    public String msg;

    public PayEntity(String msg) {
        this.msg = msg;
    }
}
