/*
 * Serializable lesson record passed between screens in an Intent; getTypeState maps Video to 1 and
 * anything else, including a null type, to 2.
 */
package com.yc.guitarteaching.entity;

import java.io.Serializable;

public class DetailsEntity implements Serializable {

    public int status;

    public int id;

    public int pid;

    public int count;

    public DataTypeEnum type;

    public String url;

    public String name;

    public String desc = "";

    public String time;

    public String banner;

    public String photo;

    public int getTypeState() {
        return type == DataTypeEnum.Video ? 1 : 2;
    }

}
