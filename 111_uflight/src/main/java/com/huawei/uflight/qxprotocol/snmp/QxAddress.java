/*
 * Wraps the numeric logic ID of a network element as an SNMP4J address.
 */
package com.huawei.uflight.qxprotocol.snmp;

import java.nio.charset.StandardCharsets;

import org.snmp4j.smi.Address;

public class QxAddress implements Address {

    private long logicID;

    public QxAddress(long address)
    {
        logicID = address;
    }

    @Override
    public boolean isValid() {
        // Zero and negative IDs count as invalid.
        return logicID > 0;
    }

    @Override
    public boolean parseAddress(String address) {
        try {
            // Accepts only a decimal long. On failure, logicID keeps its old value.
            logicID = Long.parseLong(address);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    @Override
    public void setValue(String address) {
        if (!parseAddress(address)) {
            throw new IllegalArgumentException(address+" cannot be parsed by "+getClass().getName());
        }
    }

    @Override
    public void setValue(byte[] bytes) {
    }

    @Override
    public byte[] toByteArray() {
        // Encodes the ID as text of its binary digits; for example, 5 becomes the 3 bytes of
        // "101".
        return Long.toBinaryString(logicID).getBytes(StandardCharsets.UTF_8);
    }

    public long getLogicID() {
        return logicID;
    }
}
