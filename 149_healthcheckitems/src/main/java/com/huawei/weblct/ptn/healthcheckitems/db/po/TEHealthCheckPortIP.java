package com.huawei.weblct.ptn.healthcheckitems.db.po;

/**
 * 值对象
 */
public class TEHealthCheckPortIP {
    /**
     * Holds one Ethernet or Trunk port with no IP configured; the query fills the fields.
     */
    private long neId = 0;// 网元ID
    private String neName = "";// 网元名称
    private int soltId = 0;// 槽位ID
    private String typeId = "";// 单板类型ID
    private String bName = "";// 单板名称
    private int portNo = 0;// 端口号
    /**
     * The address is held as a number; 0 until set.
     */
    private long ip = 0;// 端口IP
    private String pName = "";// 端口名称

    public long getNeId() {
        return neId;
    }

    public String getNeName() {
        return neName;
    }

    public int getSoltId() {
        return soltId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getbName() {
        return bName;
    }

    /**
     * bName is the only field with a setter; the others keep 0 or "" unless set another way.
     */
    public void setbName(String bName) {
        this.bName = bName;
    }

    public int getPortNo() {
        return portNo;
    }

    public long getIp() {
        return ip;
    }

    public String getpName() {
        return pName;
    }
}
