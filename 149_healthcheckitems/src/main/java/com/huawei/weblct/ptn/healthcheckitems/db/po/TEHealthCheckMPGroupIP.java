/*
 * One row of the getMPGroupIPData result: an NE with its name and one MP-Group's ID, name and
 * address. Defaults are zero or empty strings, so an unset address reads as 0.
 */
package com.huawei.weblct.ptn.healthcheckitems.db.po;

/**
 * 值对象
 */
public class TEHealthCheckMPGroupIP {
    private long neId = 0;// 网元ID
    private String neName = "";// 网元名称
    private int ppId = 0;// PP ID
    private String ppName = "";// PP名字
    private long addr = 0;// Addr

    public long getNeId() {
        return neId;
    }

    public String getNeName() {
        return neName;
    }

    public int getPpId() {
        return ppId;
    }

    public String getPpName() {
        return ppName;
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

    public void setPpId(int ppId) {
        this.ppId = ppId;
    }

    public void setPpName(String ppName) {
        this.ppName = ppName;
    }

    public void setAddr(long addr) {
        this.addr = addr;
    }
}
