/*
 * Holds one collected MAC record as ten plain string fields (mac, vpn, vlan, solt, card, port,
 * macType, portType, pw and qinq), each read and written through a getter and setter pair with no
 * validation, conversion or defaults, so every field stays null until its setter is called.
 */
package com.huawei.trans.inv_qlayer.mac.model;

public class CollectMacInfo {
    private String mac;

    private String vpn;

    private String vlan;

    private String solt;

    private String card;

    private String port;

    public String getMac() {
        return mac;
    }

    public String getVpn() {
        return vpn;
    }

    public String getVlan() {
        return vlan;
    }

    public String getSolt() {
        return solt;
    }

    public String getCard() {
        return card;
    }

    public String getPort() {
        return port;
    }

    public String getMacType() {
        return macType;
    }

    public String getPortType() {
        return portType;
    }

    /**
     * Declared after the getters that read it; field order has no effect on behaviour, and like
     * every other field it starts as null and is returned as whatever string was last set.
     */
    private String macType;

    private String portType;
    private String pw;
    private String qinq;

    public String getPw() {
        return pw;
    }

    public String getQinq() {
        return qinq;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setVpn(String vpn) {
        this.vpn = vpn;
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }

    public void setSolt(String solt) {
        this.solt = solt;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    public void setQinq(String qinq) {
        this.qinq = qinq;
    }
}
