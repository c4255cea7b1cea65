/*
 * A request that bundles an NE id, a slot id, a subcard id and an array of port ids, filled
 * through setters. toString renders all of them for logging.
 */
package com.huawei.nglct.nemgr.neadapter.jni;

/**
 * <p>Title: TEJNIGetServiceTypeListReq.java</p>
 */
public class TEJNIGetServiceTypeListReq {
    private int neid;
    
    private int slotid;
    
    private int subcardid;
    
    /**
     * Holds the caller's own array reference rather than a copy, so later writes to that array
     * show up here. It may also be null.
     */
    private int[] portidlist;

    @Override
    public String toString() {
        // The 50 is only the initial capacity; the buffer grows as the port list needs.
        StringBuffer sb = new StringBuffer(50);
        sb.append("{neid=" + neid + ",slotid=" + slotid + ",subcardid=" + subcardid + "\n[");
        // For neid 1, slot 2, subcard 0 and ports {3,4}, the result is
        // "{neid=1,slotid=2,subcardid=0", a newline, then "[3,4,]". A null array gives "[]".
        if (null != portidlist) {
            for (int i = 0; i < portidlist.length; i++) {
                sb.append(portidlist[i]).append(',');
            }
        }
        sb.append(']');
        return sb.toString();
    }

    public int getNeid() {
        return neid;
    }

    public int getSlotid() {
        return slotid;
    }

    public int getSubcardid() {
        return subcardid;
    }

    public int[] getPortidlist() {
        return portidlist;
    }

    public void setNeid(int neid) {
        this.neid = neid;
    }

    public void setSlotid(int slotid) {
        this.slotid = slotid;
    }

    public void setSubcardid(int subcardid) {
        this.subcardid = subcardid;
    }

    public void setPortidlist(int[] portidlist) {
        this.portidlist = portidlist;
    }

}
