/*
 * Plain record for one guitar class entry; jitaClass fills id, name and photo.
 */
package com.yc.guitarteaching.entity;

public class GuitarEntity {
    public String id;
    public String name;
    public String photo;
    public String url;
    public int number;
    public boolean isVip;

}
