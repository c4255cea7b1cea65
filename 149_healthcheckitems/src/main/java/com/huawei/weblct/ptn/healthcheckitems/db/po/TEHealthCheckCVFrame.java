/*
 * One row of the getCVFrameData result, per its comments an NE with its name, IP, check-frame
 * period and next-hop address. Every field starts at zero or an empty string, so a column the
 * query leaves unset reads as 0 or "" rather than null.
 */
package com.huawei.weblct.ptn.healthcheckitems.db.po;

/**
 * 值对象
 */
public class TEHealthCheckCVFrame {
    private int cNEID = 0;// 网元ID
    private String cName = "";// 网元名称
    private long ipAddr = 0;// IP地址
    /**
     * Stored as a float, so fractional periods are kept as read.
     */
    private float cCCPeriod = 0;// 检测帧周期时间
    private long cNextHop = 0;// 要添加协议报文的下一跳IP地址

    public int getcNEID() {
        return cNEID;
    }

    public void setcNEID(int cNEID) {
        this.cNEID = cNEID;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public float getcCCPeriod() {
        return cCCPeriod;
    }

    public void setcCCPeriod(float cCCPeriod) {
        this.cCCPeriod = cCCPeriod;
    }

    public long getcNextHop() {
        return cNextHop;
    }

    public void setcNextHop(long cNextHop) {
        this.cNextHop = cNextHop;
    }

    public long getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(long ipAddr) {
        this.ipAddr = ipAddr;
    }
}
