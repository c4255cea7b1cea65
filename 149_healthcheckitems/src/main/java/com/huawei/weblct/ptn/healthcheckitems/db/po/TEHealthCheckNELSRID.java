/*
 * One row of the getNELSRIDData result: an NE ID paired with a node ID, both longs defaulting to
 * 0.
 */
package com.huawei.weblct.ptn.healthcheckitems.db.po;

/**
 * 值对象
 */
public class TEHealthCheckNELSRID {

    private long cNEID = 0;// 没有有Action为TE隧道的网元ID
    private long cNodeID = 0;// NodeID

    public long getcNEID() {
        return cNEID;
    }

    public void setcNEID(long cNEID) {
        this.cNEID = cNEID;
    }

    public long getcNodeID() {
        return cNodeID;
    }

    public void setcNodeID(long cNodeID) {
        this.cNodeID = cNodeID;
    }
}
