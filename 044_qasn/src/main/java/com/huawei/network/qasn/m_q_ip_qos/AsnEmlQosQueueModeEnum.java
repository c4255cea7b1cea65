/*
 * Wraps a single int as an enumerated value for the Encoder/Decoder format. The static constants
 * name the expected codes. Nothing checks value against them: serialize writes whatever int is
 * held, and deserialize stores whatever the decoder returns.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosQueueModeEnum implements FStruct {
    /**
     * The default constructor leaves this at 0, which matches none of the constants below.
     */
    public int value;

    public static final int PQ = 1;

    public static final int WFQ = 2;

    public static final int LPQ = 3;

    public static final int WRR = 4;

    public static final int PQWFQ = 5;

    public static final int PQWRR = 6;

    public static final int DRR = 7;

    public static final int DWRR = 8;

    public static final int INVALID = 99;

    public AsnEmlQosQueueModeEnum() {
    }

    public AsnEmlQosQueueModeEnum(int newValue) {
        value = newValue;
    }

    /**
     * Copying just the int gives a fully independent copy.
     */
    public AsnEmlQosQueueModeEnum(AsnEmlQosQueueModeEnum source) {
        value = source.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeEnumeration();
    }

    /**
     * Prints the raw number rather than a constant name, and ignores indent because the output is
     * always a single token. For example, a value of 5 prints as 5.
     */
    public void print(PrintStream os, int indent) {
        os.print(value);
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
