/*
 * Groups FileNodeInfo entries for one month in a string-keyed map and orders months by their int
 * number.
 */
package com.huawei.nglct.otdr.appletgraph.filetree.node;

import java.util.HashMap;

public class MonthObj implements Comparable<MonthObj> {
    private int month = -1;

    private HashMap<String, FileNodeInfo> map = new HashMap<String, FileNodeInfo>();

    public MonthObj(int month) {
        this.month = month;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public HashMap<String, FileNodeInfo> getMap() {
        return map;
    }

    /**
     * Replaces the map reference itself; the map is not copied.
     */
    public void setMonthMap(HashMap<String, FileNodeInfo> monthMap) {
        this.map = monthMap;
    }

    @Override
    public int compareTo(MonthObj o) {
        // A null argument sorts before this object.
        if (null == o) {
            return 1;
        }

        // Gives a negative, zero or positive result by month order, e.g. 3 minus 11 gives -8.
        return this.month - o.month;
    }

}
