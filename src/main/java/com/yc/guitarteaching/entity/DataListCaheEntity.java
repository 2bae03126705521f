/*
 * Holder for one cached item list plus the page index reached while loading it.
 */
package com.yc.guitarteaching.entity;

import java.util.ArrayList;
import java.util.List;

public class DataListCaheEntity {
    public List<DetailsEntity> mData = new ArrayList<>();
    public int index;
}
