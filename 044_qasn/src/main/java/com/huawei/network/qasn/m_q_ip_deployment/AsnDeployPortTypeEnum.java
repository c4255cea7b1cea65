/*
 * Wraps a single int as an enumerated value that the fstru encoder and decoder carry in and out,
 * with two named constants for known values; print writes the int bare, and toString returns that
 * same text.
 */
package com.huawei.network.qasn.m_q_ip_deployment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeployPortTypeEnum implements FStruct {

    public static final int ETHCS = 1;
    public static final int GE = 2;

    public AsnDeployPortTypeEnum() {}

    public AsnDeployPortTypeEnum(int arg) {
        this.value = arg;
    }

    public AsnDeployPortTypeEnum(AsnDeployPortTypeEnum arg) {
        this.value = arg.value;
    }

    /**
     * Starts at 0 under the no-argument constructor, which matches neither constant, and nothing
     * limits it to ETHCS or GE.
     */
    public int value;

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeEnumeration();
    }

    public void print(PrintStream os, int indent) {
        os.print(value);
    }

    public void print(PrintStream os) {
        this.print(os, 0);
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
