/*
 * Holds a CP object id as a flat list of alternating type and value. addChildLayer appends a pair
 * at the end, addParentLayer inserts a pair at the front, and the copy constructor copies the
 * source list into a new one.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  *******************************************************<br>
 * Content: CP对象ID <br>
 *
 */
public class TECPObjectLoc {

    public List<Integer> idList;

    public TECPObjectLoc() {
        idList = new ArrayList<Integer>();
    }

    public TECPObjectLoc(TECPObjectLoc id) {
        idList = new ArrayList<Integer>();
        idList.clear();
        idList.addAll(id.idList);
    }

    @Override
    public String toString() {
        return "TECPObjectLoc idList=" + idList.toString();
    }

    public void addChildLayer(int type, int value) {
        idList.add(type);
        idList.add(value);
    }

    /**
     * Value goes in first, then type in front of it, so the pair reads type, value; e.g. [5, 7]
     * with addParentLayer(3, 1) becomes [3, 1, 5, 7].
     */
    public void addParentLayer(int type, int value) {
        idList.add(0, value);
        idList.add(0, type);

    }
}
