/*
 * Wraps a single int as an enumerated value for an Encoder/Decoder, with ETHCARD as its one named
 * value.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosBoardSubTypeEnum implements FStruct {

    /**
     * Not checked against ETHCARD: any int is kept, encoded and printed as is, and a new instance
     * starts at 0.
     */
    public int value;

    public static final int ETHCARD = 1;

    public AsnEmlQosBoardSubTypeEnum() {
    }

    public AsnEmlQosBoardSubTypeEnum(final int arg) {
        value = arg;
    }

    public AsnEmlQosBoardSubTypeEnum(final AsnEmlQosBoardSubTypeEnum arg) {
        value = arg.value;
    }

    public void serialize(final Encoder enc) throws FStruException {
        enc.serializeEnumeration(value);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        value = dec.deserializeEnumeration();
    }

    /**
     * Prints only the number and ignores indent, so new AsnEmlQosBoardSubTypeEnum(ETHCARD) prints
     * 1.
     */
    public void print(final PrintStream os, final int indent) {
        os.print(value);
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return(baos.toString());
    }

}
