// Stand-in for the base library's VipEntity: one membership package.
package com.yc.basis.entity;

public class VipEntity {
    public String id, name, zfbMoney, wxMoney;
}
