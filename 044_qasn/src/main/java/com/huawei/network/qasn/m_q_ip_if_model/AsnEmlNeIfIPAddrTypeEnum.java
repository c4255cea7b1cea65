/*
 * Wraps a single int enumeration value, with constants UNDEFINE (-1), PRIMARY (1) and SUB (2), and
 * moves it through the fstru Encoder and Decoder as an ENUMERATED. print writes the bare number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfIPAddrTypeEnum implements FStruct {
    /**
     * 未定义
     */
    public static final int UNDEFINE = -1;

    /**
     * 主
     */
    public static final int PRIMARY = 1;

    /**
     * 子
     */
    public static final int SUB = 2;

    /**
     * Neither serialize nor deserialize checks value against the constants, so any int passes
     * through unchanged, including the default 0 left by the no-arg constructor.
     */
    public int value;

    public AsnEmlNeIfIPAddrTypeEnum() {
        super();
    }

    public AsnEmlNeIfIPAddrTypeEnum(final int arg) {
        super();
        this.value = arg;
    }

    public AsnEmlNeIfIPAddrTypeEnum(final AsnEmlNeIfIPAddrTypeEnum arg) {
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
     * Ignores indent and prints the number with no newline, e.g. 1 for PRIMARY.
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
