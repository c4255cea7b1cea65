/*
 * Pairs an SNMP header with its snmp4j PDU. The copy constructor builds a new PDU and header, so
 * the copy can change independently.
 */
package com.huawei.uflight.qxprotocol;

import org.snmp4j.PDU;

public class SnmpMessage {

    private PDU pdu;

    private SnmpHeader snmpHeader;

    public SnmpMessage(SnmpHeader snmpHeader, PDU pdu) {
        this.snmpHeader = snmpHeader;
        this.pdu = pdu;
    }
    
    /**
     * Dereferences the source's header, so a source built with a null header throws
     * NullPointerException.
     */
    public SnmpMessage(SnmpMessage snmp) {
        this.pdu = new PDU(snmp.getSnmpPDU());
        this.snmpHeader = new SnmpHeader(snmp.getSnmpHeader().getCommunity(), snmp.getSnmpHeader().getVersion());
    }

    public PDU getSnmpPDU() {
        return pdu;
    }

    public SnmpHeader getSnmpHeader() {
        return snmpHeader;
    }
}
