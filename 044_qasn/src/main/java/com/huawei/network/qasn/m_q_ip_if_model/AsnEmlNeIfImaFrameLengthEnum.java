/*
 * Wraps one int enumeration value and carries it as an ENUMERATED through the fstru Encoder and
 * Decoder. Its constants name frame lengths 32, 64, 128 and 256 as codes 1 to 4, with UNDEFINE as
 * -1.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfImaFrameLengthEnum implements FStruct {
    /**
     * 未定义
     */
    public static final int UNDEFINE = -1;

    /**
     * 32
     */
    public static final int FRAMELENGTH32 = 1;

    /**
     * 64
     */
    public static final int FRAMELENGTH64 = 2;

    /**
     * 128
     */
    public static final int FRAMELENGTH128 = 3;

    /**
     * 256
     */
    public static final int FRAMELENGTH256 = 4;

    /**
     * Holds the code, not the length itself: FRAMELENGTH128 is 3, so a 128 frame length is stored,
     * encoded and printed as 3. The no-arg constructor leaves 0, which matches no constant.
     */
    public int value;

    public AsnEmlNeIfImaFrameLengthEnum() {
        super();
    }

    public AsnEmlNeIfImaFrameLengthEnum(final int arg) {
        super();
        this.value = arg;
    }

    public AsnEmlNeIfImaFrameLengthEnum(final AsnEmlNeIfImaFrameLengthEnum arg) {
        super();
        this.value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(this.value);
    }

    /**
     * Any decoded integer is stored as it is, with no check against the constants.
     */
    public void deserialize(Decoder dec) throws FStruException {
        this.value = dec.deserializeEnumeration();
    }

    public void print(PrintStream os, int indent) {
        os.print(this.value);
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
