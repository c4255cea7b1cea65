/*
 * One row of the getLAGData result: an NE, its LAG and MC-LAG IDs, the major port and port name, a
 * sink LSR ID and a remote LAG ID. Every field defaults to zero or an empty string.
 */
package com.huawei.weblct.ptn.healthcheckitems.db.po;

/**
 * 值对象
 */
public class TEHealthCheckLAG {
    private long cNEID = 0;// 网元ID
    private int lagid = 0; // lag id
    private int mclagid = 0; // mclag id
    private String cMajorPort = "";// 端口
    /**
     * Has no comment of its own; it is read and written only through getPortName and setPortName
     * and starts empty.
     */
    private String portName = "";
    /**
     * Held as a long like cNEID, while the LAG IDs beside it are ints.
     */
    private long cSnkLSRID = 0;
    /**
     * Unlike cSnkLSRID, this is an int, matching lagid and mclagid.
     */
    private int cRmtLagID = 0;

    public long getcNEID() {
        return cNEID;
    }

    public void setcNEID(long cNEID) {
        this.cNEID = cNEID;
    }

    public String getcMajorPort() {
        return cMajorPort;
    }

    public void setcMajorPort(String cMajorPort) {
        this.cMajorPort = cMajorPort;
    }

    public long getcSnkLSRID() {
        return cSnkLSRID;
    }

    public void setcSnkLSRID(long cSnkLSRID) {
        this.cSnkLSRID = cSnkLSRID;
    }

    public int getcRmtLagID() {
        return cRmtLagID;
    }

    public void setcRmtLagID(int cRmtLagID) {
        this.cRmtLagID = cRmtLagID;
    }

    public int getLagid() {
        return lagid;
    }

    public void setLagid(int lagid) {
        this.lagid = lagid;
    }

    public int getMclagid() {
        return mclagid;
    }

    public void setMclagid(int mclagid) {
        this.mclagid = mclagid;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }
}
