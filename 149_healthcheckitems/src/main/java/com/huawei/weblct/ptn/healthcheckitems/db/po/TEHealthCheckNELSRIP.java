/*
 * One row of the getNELSRIPData result: NE ID, name, IP and node ID. Numeric fields default to 0
 * and the name to an empty string.
 */
package com.huawei.weblct.ptn.healthcheckitems.db.po;

/**
 * 值对象
 */
public class TEHealthCheckNELSRIP {
    private long neId = 0;// 网元ID
    private String neName = "";// 网元名称
    private long neIp = 0;// IP
    /**
     * The default of 0 equals the value its comment names, so a row with no node ID set cannot be
     * told apart from one holding 0.
     */
    private long nodeId = 0;// NodeId为0

    public long getNeId() {
        return neId;
    }

    public String getNeName() {
        return neName;
    }

    public long getNeIp() {
        return neIp;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNeId(long neId) {
        this.neId = neId;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public void setNeIp(long neIp) {
        this.neIp = neIp;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }
}
