/*
 * The two kinds of lesson content; DetailsActivity branches on Video for auto-play and leave
 * confirmation.
 */
package com.yc.guitarteaching.entity;

public enum DataTypeEnum {

    Video , Audio

}
