/*
 * Holds one int as an enumerated value for the Encoder/Decoder format, with named codes 1 to 3.
 * The int is written and read unchanged, with no range check in any method.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosRprClassEnum implements FStruct {
    /**
     * Starts at 0 with the no-argument constructor, which is outside the named range 1 to 3.
     */
    public int value;

    public static final int CLASSA = 1;

    public static final int CLASSB = 2;

    public static final int CLASSC = 3;

    public AsnEmlQosRprClassEnum() {
    }

    public AsnEmlQosRprClassEnum(int newValue) {
        value = newValue;
    }

    public AsnEmlQosRprClassEnum(AsnEmlQosRprClassEnum source) {
        value = source.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeEnumeration();
    }

    /**
     * Outputs only the numeric code, so indent is unused. For example, a value of 3 prints as 3.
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
