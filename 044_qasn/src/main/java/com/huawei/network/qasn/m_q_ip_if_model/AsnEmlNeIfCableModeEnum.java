/*
 * Holds one enumeration value among UNDEFINE, LONG and SHORT as a plain int, passing it to and
 * from the FStruct encoder unchanged and printing it as a number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfCableModeEnum implements FStruct {
    /**
     * A fresh no-argument instance holds 0, which differs from UNDEFINE (-1), LONG (1) and SHORT
     * (2).
     */
    public int value;
    public static final int UNDEFINE = -1;
    public static final int LONG = 1;
    public static final int SHORT = 2;

    public AsnEmlNeIfCableModeEnum() {
    }

    public AsnEmlNeIfCableModeEnum(int org) {
        this.value = org;
    }

    public AsnEmlNeIfCableModeEnum(AsnEmlNeIfCableModeEnum org) {
        this.value = org.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The int is written as-is; serialize does not check it against the constants.
        enc.serializeEnumeration(this.value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        this.value = dec.deserializeEnumeration();
    }

    public void print(PrintStream os, int indent) {
        // Prints 2 for SHORT, for example; the indent argument is unused.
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
