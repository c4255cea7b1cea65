/*
 * Holds one enumeration value among UNDEFINE and six named modes as a plain int. It is encoded and
 * decoded through the FStruct encoder and printed as its number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfCheckModeEnum implements FStruct {
    /**
     * The no-argument constructor leaves this at 0, while the named values are -1 and 1 through 6,
     * so 0 names none of them.
     */
    public int value;
    public static final int UNDEFINE = -1;
    public static final int OTHERLOOP = 1;
    public static final int STOPLOOPBACK = 2;
    public static final int LOCAL = 3;
    public static final int REMOTE = 4;
    public static final int PAYLOAD = 5;
    public static final int CELL = 6;

    public AsnEmlNeIfCheckModeEnum() {
    }

    public AsnEmlNeIfCheckModeEnum(int org) {
        this.value = org;
    }

    public AsnEmlNeIfCheckModeEnum(AsnEmlNeIfCheckModeEnum org) {
        this.value = org.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(this.value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Decoding overwrites value with whatever number arrives and does not check it against the
        // constants.
        this.value = dec.deserializeEnumeration();
    }

    public void print(PrintStream os, int indent) {
        os.print(this.value);
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Goes through print at indent 0, so toString of a CELL value is "6".
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
