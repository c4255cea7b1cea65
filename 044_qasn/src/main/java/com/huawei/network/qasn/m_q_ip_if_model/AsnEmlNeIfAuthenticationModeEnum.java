/*
 * Wraps one integer enumeration value, named by the constants below, for FStruct encoding,
 * decoding and plain-text printing.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfAuthenticationModeEnum implements FStruct {
    /**
     * Holds the raw number; the no-argument constructor leaves it 0, which matches none of the
     * constants, and no method checks that it is one of them.
     */
    public int value;
    public static final int NULL = 1;
    public static final int CHAP = 2;
    public static final int PAP = 3;
    public static final int PAPCHAP = 4;

    public AsnEmlNeIfAuthenticationModeEnum() {
    }

    public AsnEmlNeIfAuthenticationModeEnum(int org) {
        this.value = org;
    }

    public AsnEmlNeIfAuthenticationModeEnum(AsnEmlNeIfAuthenticationModeEnum org) {
        this.value = org.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(this.value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        this.value = dec.deserializeEnumeration();
    }

    public void print(PrintStream os, int indent) {
        // Prints the bare number, so PAP appears as 3 rather than as its name; the indent argument
        // is not used.
        os.print(this.value);
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
