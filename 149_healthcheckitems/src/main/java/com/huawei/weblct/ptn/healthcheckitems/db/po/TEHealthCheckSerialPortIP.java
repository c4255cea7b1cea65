/*
 * One row of the getSerialPortIPData result: an NE with its name and one serial port's ID, name
 * and address. It has the same shape as TEHealthCheckMPGroupIP, with port fields in place of PP
 * fields, and the same zero or empty defaults.
 */
package com.huawei.weblct.ptn.healthcheckitems.db.po;

/**
 * 值对象
 */
public class TEHealthCheckSerialPortIP {
    private long neId = 0;// 网元ID
    private String neName = "";// 网元名称
    private int portId = 0;// 端口ID
    private String portName = "";// 端口名称
    private long addr = 0;// Addr

    public long getNeId() {
        return neId;
    }

    public String getNeName() {
        return neName;
    }

    public int getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public long getAddr() {
        return addr;
    }

    public void setNeId(long neId) {
        this.neId = neId;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setAddr(long addr) {
        this.addr = addr;
    }
}
