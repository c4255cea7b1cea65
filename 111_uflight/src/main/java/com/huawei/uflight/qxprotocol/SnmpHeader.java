/*
 * Carries the SNMP version and community string read ahead of a PDU. SnmpMessageParser fills it
 * field by field through the no-argument constructor and setters.
 */
package com.huawei.uflight.qxprotocol;

public class SnmpHeader {

    private String community;

    /**
     * Boxed Integer, so it stays null until set.
     */
    private Integer version;

    public SnmpHeader() {
    }

    public SnmpHeader(String community, Integer version) {
        this.community = community;
        this.version = version;
    }

    public String getCommunity() {
        return community;
    }

    public Integer getVersion() {
        return version;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
