/*
 * Groups MonthObj entries for one year in a string-keyed map and orders years by their int value.
 */
package com.huawei.nglct.otdr.appletgraph.filetree.node;

import java.util.HashMap;

public class YearObj implements Comparable<YearObj>{
    private int year = -1;

    private HashMap<String, MonthObj> map = new HashMap<String, MonthObj>();

    public YearObj(int year) {
        this.year = year;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public HashMap<String, MonthObj> getMap() {
        return map;
    }

    /**
     * Swaps in the given map itself; the map is not copied.
     */
    public void setMap(HashMap<String, MonthObj> yearMap) {
        this.map = yearMap;
    }


    @Override
    public int compareTo(YearObj o) {
        // A null argument always compares lower.
        if (null == o) {
            return 1;
        }

        // Gives a result by year order, e.g. 2011 minus 2012 gives -1.
        return this.year - o.year;
    }

}
