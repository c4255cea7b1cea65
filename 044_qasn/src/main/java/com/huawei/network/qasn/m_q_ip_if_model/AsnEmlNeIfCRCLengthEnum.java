/*
 * Wraps one integer enumeration value, named by UNDEFINE, BIT16 and BIT32, for FStruct encoding,
 * decoding and printing as a bare number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfCRCLengthEnum implements FStruct {
    /**
     * The no-argument constructor leaves this at 0, which is none of the named constants. UNDEFINE
     * is -1, so an unset value does not equal UNDEFINE.
     */
    public int value;
    public static final int UNDEFINE = -1;
    public static final int BIT16 = 1;
    public static final int BIT32 = 2;

    public AsnEmlNeIfCRCLengthEnum() {
    }

    public AsnEmlNeIfCRCLengthEnum(int org) {
        this.value = org;
    }

    public AsnEmlNeIfCRCLengthEnum(AsnEmlNeIfCRCLengthEnum org) {
        this.value = org.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(this.value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Whatever number the decoder returns is stored unchecked, so values outside the constants
        // pass through.
        this.value = dec.deserializeEnumeration();
    }

    public void print(PrintStream os, int indent) {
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
