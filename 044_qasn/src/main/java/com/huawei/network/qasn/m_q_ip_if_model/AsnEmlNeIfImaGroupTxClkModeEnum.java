/*
 * Wraps one int enumeration value with constants UNDEFINE (-1), CTC (1) and ITC (2). It is encoded
 * and decoded as an ENUMERATED through the fstru Encoder and Decoder and printed as the bare
 * number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfImaGroupTxClkModeEnum implements FStruct {
    /**
     * 未定义
     */
    public static final int UNDEFINE = -1;

    /**
     * CTC
     */
    public static final int CTC = 1;

    /**
     * ITC
     */
    public static final int ITC = 2;

    /**
     * Starts at 0 from the no-arg constructor, which matches no constant, until it is assigned or
     * decoded.
     */
    public int value;

    public AsnEmlNeIfImaGroupTxClkModeEnum() {
        super();
    }

    public AsnEmlNeIfImaGroupTxClkModeEnum(final int arg) {
        super();
        this.value = arg;
    }

    public AsnEmlNeIfImaGroupTxClkModeEnum(final AsnEmlNeIfImaGroupTxClkModeEnum arg) {
        super();
        this.value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(this.value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        this.value = dec.deserializeEnumeration();
    }

    /**
     * Ignores indent and writes only the number, without a newline, e.g. 2 for ITC.
     */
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
