/*
 * Wraps one enumerated integer for the fstru encoding, with IN (1) and OUT (2) as the named
 * values. serialize and deserialize pass value straight through the enumeration methods of the
 * encoder and decoder, and print writes only the bare number.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnTrustLayerCosValueEnum implements FStruct {

    /**
     * The no-argument constructor leaves this at 0, which is neither IN nor OUT, and no range
     * check is made when it is set or decoded.
     */
    public int value;
    public final static int IN = 1;
    public final static int OUT = 2;

    public AsnTrustLayerCosValueEnum() {
        super();
    }

    public AsnTrustLayerCosValueEnum(int value) {
        this.value = value;
    }

    public AsnTrustLayerCosValueEnum(AsnTrustLayerCosValueEnum src) {
        this.value = src.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(this.value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        this.value = dec.deserializeEnumeration();
    }

    public void print(java.io.PrintStream os, int indent) {
        // indent is ignored because the output is a single number on the current line.
        os.print(this.value);
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
