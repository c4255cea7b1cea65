/*
 * Holds the port and path IDs that satisfy one attribute condition, together with the value range
 * that applies there, and answers whether a port, or a port and path, falls inside that set.
 */
package com.huawei.trans.gnlcfg.frame.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Ports and paths matched by one attribute condition, with the value range that applies to them.
 */
public class TEGenCfgAttrCondValue {
    /**
     * These are sets, so IDs repeated across several addPortList or addPathList calls collapse to
     * one. The getters return these same sets, so changes through them affect this object.
     */
    private Set<Integer> portIdList = new HashSet<Integer>();
    private Set<Integer> pathIdList = new HashSet<Integer>();
    private List<String> valueRange = new ArrayList<String>();

    public void addPortList(List<Integer> portList) {
        if (portList == null) {
            return;
        }

        portIdList.addAll(portList);

    }

    public void addPathList(List<Integer> pathList) {
        if (pathList == null) {
            return;
        }
        pathIdList.addAll(pathList);
    }

    public boolean isConditionMatch(int portID) {

        return portIdList.contains(portID);

    }

    /**
     * A path ID of 0 skips the path test. Example with ports {1,2} and paths {10}: (1,0) and
     * (1,10) match, while (1,11) and (3,0) do not.
     */
    public boolean isConditionMatch(int portID, int pathID) {
        if (!portIdList.contains(portID)) {
            return false;
        }

        if (pathID == 0) {// 不判断path
            return true;
        }

        if (!pathIdList.contains(pathID)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "TEGenCfgAttrCondValue [pathIdList=" + pathIdList + ", portIdList=" + portIdList + ", valueRange="
            + valueRange + "]";
    }

    public Set<Integer> getPortIdList() {
        return portIdList;
    }

    public Set<Integer> getPathIdList() {
        return pathIdList;
    }

    public List<String> getValueRange() {
        return valueRange;
    }

    public void setPortIdList(Set<Integer> portIdList) {
        this.portIdList = portIdList;
    }

    public void setPathIdList(Set<Integer> pathIdList) {
        this.pathIdList = pathIdList;
    }

    public void setValueRange(List<String> valueRange) {
        this.valueRange = valueRange;
    }

}
