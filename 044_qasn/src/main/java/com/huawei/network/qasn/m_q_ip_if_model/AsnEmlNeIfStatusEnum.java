/*
 * Wraps a single int status code, encodes and decodes it as an enumeration through the fstru
 * Encoder and Decoder, and prints it as a bare number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfStatusEnum implements FStruct {

    /**
     * These are named codes for value, but serialize and deserialize never check value against
     * them, so any int passes through unchanged.
     */
    public static final int UNDEFINE = (-1);

    public static final int ENABLED = (1);

    public static final int DISABLED = (2);

    
    public int value;

    /**
     * Leaves value at 0, which matches none of the named codes.
     */
    public AsnEmlNeIfStatusEnum() {
    }

    public AsnEmlNeIfStatusEnum(int arg) {
        this.value = arg;
    }

    public AsnEmlNeIfStatusEnum(AsnEmlNeIfStatusEnum arg) {
        this.value = arg.value;
    }

    public void serialize(Encoder enc)
    throws FStruException {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        value = dec.deserializeEnumeration();
    }

    /**
     * indent is ignored because the value always fits on one line.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.print(value);
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
