/*
 * One row of the getEthVoidPortIPData result: an NE with its name and one Ethernet port's ID, name
 * and IP. Defaults are zero or empty strings. The NE ID is a long here, where TEHealthCheckCVFrame
 * uses an int.
 */
package com.huawei.weblct.ptn.healthcheckitems.db.po;

/**
 * 值对象
 */
public class TEHealthCheckEthVoidPortIP {
    private long neId = 0;// 网元ID
    private String neName = "";// 网元名称
    private int epId = 0;// 端口ID
    private String epName = "";// 端口名称
    private long epIp = 0;// 端口IP

    public long getNeId() {
        return neId;
    }

    public String getNeName() {
        return neName;
    }

    public int getEpId() {
        return epId;
    }

    public String getEpName() {
        return epName;
    }

    public long getEpIp() {
        return epIp;
    }

    public void setNeId(long neId) {
        this.neId = neId;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public void setEpId(int epId) {
        this.epId = epId;
    }

    public void setEpName(String epName) {
        this.epName = epName;
    }

    public void setEpIp(long epIp) {
        this.epIp = epIp;
    }
}
