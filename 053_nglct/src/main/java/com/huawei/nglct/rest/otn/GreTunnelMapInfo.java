/*
 * Holds the GRE tunnel settings that TEGreTunnelCreateHandlerServlet parses from the JSON request
 * body and copies into one row of business parameters. All fields are wrapper types, so any of
 * them may be null, and the servlet turns a null into the text "null" with String.valueOf.
 */
package com.huawei.nglct.rest.otn;

/**
 * An object structure which contain all information of gre tunnel.
 */
public class GreTunnelMapInfo {

    private Integer tunnelId;

    private String peerIp;

    private Byte liveStatus;

    private Integer pkgPeriod;

    private Byte unreachable;

    private Byte keyStatus;

    /**
     * Long, unlike the other numeric fields, so values above Integer.MAX_VALUE fit.
     */
    private Long key;

    private Byte verifyFlag;

    public Integer getTunnelId() {
        return tunnelId;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public Byte getLiveStatus() {
        return liveStatus;
    }

    public Integer getPkgPeriod() {
        return pkgPeriod;
    }

    public Byte getUnreachable() {
        return unreachable;
    }

    public Byte getKeyStatus() {
        return keyStatus;
    }

    public Long getKey() {
        return key;
    }

    public Byte getVerifyFlag() {
        return verifyFlag;
    }

    public void setTunnelId(Integer tunnelId) {
        this.tunnelId = tunnelId;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public void setLiveStatus(Byte liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setPkgPeriod(Integer pkgPeriod) {
        this.pkgPeriod = pkgPeriod;
    }

    public void setUnreachable(Byte unreachable) {
        this.unreachable = unreachable;
    }

    public void setKeyStatus(Byte keyStatus) {
        this.keyStatus = keyStatus;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public void setVerifyFlag(Byte verifyFlag) {
        this.verifyFlag = verifyFlag;
    }

}
