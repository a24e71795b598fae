/*
 * One range-and-count pair from rideMilesStatistic, with the range kept as text.
 */
package com.dalbetia.rkserverapi.model;

public class RideMilesStatistic {

    private String range;
    private int count;

    public String getRange() {
        return range;
    }

    public int getCount() {
        return count;
    }
}
