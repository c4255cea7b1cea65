/*
 * Pairs one IP string with one MAC string, both null until set.
 */
package com.huawei.nglct.po.embeddednemgrmo.arp;

public class TEArpMOPO {

    private String ArpIP; // IP
    private String ArpMAC; // MAC

    public String getArpIP() {
        return ArpIP;
    }

    public void setArpIP(String arpIP) {
        ArpIP = arpIP;
    }

    public String getArpMAC() {
        return ArpMAC;
    }

    public void setArpMAC(String arpMAC) {
        ArpMAC = arpMAC;
    }

    /**
     * Both values are concatenated as they stand, so an unset field prints as null.
     */
    @Override
    public String toString() {
        return "TEArpMOPO [ArpIP=" + ArpIP + ", ArpMAC=" + ArpMAC + "]";
    }

}
