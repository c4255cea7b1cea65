/*
 * Describes a run of consecutive path IDs sharing one fbType: IDs startPathID through startPathID
 * + blockCapacity - 1. elecStruct lists the layer names taken from the sample path string.
 * TEElecPathStaticData builds these blocks and TEElecPathBuilder expands them into paths.
 */
package com.huawei.nglct.nemgr.model.path;

import java.util.ArrayList;
import java.util.List;

public class TEOdukBlock {

    private int fbType;
    private List<String> elecStruct;
    private int startPathID;
    private int blockCapacity;

    public TEOdukBlock(final int fbType, final int startPathID, final int blockCap) {
        this.fbType = fbType;
        this.startPathID = startPathID;
        this.blockCapacity = blockCap;
        this.elecStruct = new ArrayList<String>();
    }

    public int getFbType() {
        return fbType;
    }

    public void setFbType(final int fbType) {
        this.fbType = fbType;
    }

    /**
     * Returns the live list; the loader appends layer names to it after construction.
     */
    public List<String> getElecStruct() {
        return elecStruct;
    }

    public int getStartPathID() {
        return startPathID;
    }

    public void setStartPathID(final int startPathID) {
        this.startPathID = startPathID;
    }

    public int getBlockCapacity() {
        return blockCapacity;
    }

    public void setBlockCapacity(final int blockCapacity) {
        this.blockCapacity = blockCapacity;
    }

}
