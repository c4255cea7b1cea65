/*
 * Plain holder for one selection record: board type, an NE version begin and end, a type, port and
 * path IDs, and a TE port ID, all defaulting to -1. It has no behaviour beyond its getters and
 * setters.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

/**
 * class of RMON pforance object select
 */

public class TERMONPfmObjSelect {

    // board type
    private int brdType = -1;

    // NE version begin
    private long nEVerBegin = -1;

    // NE version end
    private long nEVerEnd = -1;

    // type
    private int type = -1;

    // portId
    private int portId = -1;

    // pathId
    private int pathId = -1;

    // portIdTE
    private int portIdTE = -1;

    /**
     * This is the only constructor and it is package-private, so every field is set here exactly
     * as given. There are no range or order checks, so a begin version greater than the end is
     * kept as is.
     */
    TERMONPfmObjSelect(int brdType, long nEVerBegin, long nEVerEnd, int type, int portId, int pathId, int portIdTE) {
        this.brdType = brdType;
        this.nEVerBegin = nEVerBegin;
        this.nEVerEnd = nEVerEnd;
        this.type = type;
        this.portId = portId;
        this.pathId = pathId;
        this.portIdTE = portIdTE;
    }

    public int getBrdType() {
        return brdType;
    }

    public void setBrdType(int brdType) {
        this.brdType = brdType;
    }

    public long getNEVerBegin() {
        return nEVerBegin;
    }

    public void setNEVerBegin(long verBegin) {
        nEVerBegin = verBegin;
    }

    public long getNEVerEnd() {
        return nEVerEnd;
    }

    public void setNEVerEnd(long verEnd) {
        nEVerEnd = verEnd;
    }

    public int getPathId() {
        return pathId;
    }

    public void setPathId(int pathId) {
        this.pathId = pathId;
    }

    public int getPortId() {
        return portId;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public int getPortIdTE() {
        return portIdTE;
    }

    public void setPortIdTE(int portIdTE) {
        this.portIdTE = portIdTE;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
