/*
 * Mutable record of one electrical path: its ID and object type, its parent's ID and object type,
 * and a function-block code. TEElecPathBuilder creates these and fills fbType, pathID and, on
 * client layouts, parentPathID; every int field starts at 0.
 */
package com.huawei.nglct.nemgr.model.path;

public class TEElecPath {
    private int pathID;
    private int pathObjType;
    private int parentPathID;
    private int parentPathObjType;
    /**
     * Numeric code taken from TEElecPathConsts or from a TEOdukBlock.
     */
    private int fbType;

    public int getPathID() {
        return pathID;
    }

    public void setPathID(final int pathID) {
        this.pathID = pathID;
    }

    public int getPathObjType() {
        return pathObjType;
    }

    public void setPathObjType(final int pathObjType) {
        this.pathObjType = pathObjType;
    }

    public int getParentPathID() {
        return parentPathID;
    }

    public void setParentPathID(final int parentPathID) {
        this.parentPathID = parentPathID;
    }

    public int getParentPathObjType() {
        return parentPathObjType;
    }

    public void setParentPathObjType(final int parentPathObjType) {
        this.parentPathObjType = parentPathObjType;
    }

    public int getFbType() {
        return fbType;
    }

    public void setFbType(final int fbType) {
        this.fbType = fbType;
    }

}
