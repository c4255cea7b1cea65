/*
 * Represents one entry of the CP object list: a flat type/value id, the matching aid location
 * values, a display name and an attribute map keyed by attribute id. Entries order only by id
 * length, so shallower objects sort before deeper ones.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * *******************************************************<br>
 * Content: CP对象信息, 包括物理端口和TTP等对象 <br>
 *
 */
class TECPObjectInfo implements Comparable<TECPObjectInfo> {

    public static final int PORTTYPE_BASE = 10000;

    public TECPObjectLoc id = new TECPObjectLoc();

    public String name = "";

    public List<Integer> aidLoc = new ArrayList<Integer>();

    public Map<Integer, TEValue> attr;

    @Override
    public int compareTo(TECPObjectInfo o) {
        int sizeA = id.idList.size();
        int sizeB = o.id.idList.size();

        if (sizeA != sizeB) {
            return (Integer.valueOf(sizeA)).compareTo(Integer.valueOf(sizeB));
        }

        return 0;
    }
}
