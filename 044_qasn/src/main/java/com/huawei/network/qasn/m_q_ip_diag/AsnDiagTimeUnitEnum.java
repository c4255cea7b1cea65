/*
 * Wraps a single int that is encoded and decoded as an enumeration, with named constants 1 and 2;
 * print writes the bare number.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagTimeUnitEnum implements FStruct {

    /**
     * Not checked against the constants: the no-argument constructor leaves 0, and deserialize
     * stores whatever int the Decoder returns.
     */
    public int value;
    public final static int US = 1;
    public final static int MS = 2;

    public AsnDiagTimeUnitEnum() {
    }

    public AsnDiagTimeUnitEnum(int arg) {
        this.value = arg;
    }

    public AsnDiagTimeUnitEnum(AsnDiagTimeUnitEnum asnDiagTimeUnitEnum) {
        this.value = asnDiagTimeUnitEnum.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeEnumeration();
    }

    /**
     * indent is not used; the value prints inline with no line break after it.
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
