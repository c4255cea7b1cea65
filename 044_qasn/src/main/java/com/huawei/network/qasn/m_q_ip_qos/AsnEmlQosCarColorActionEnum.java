/*
 * Wraps an int as an enumerated value for an Encoder/Decoder and names seven color actions,
 * numbered 1 through 7.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosCarColorActionEnum implements FStruct {

    /**
     * Any int is accepted and encoded, since nothing checks it against the constants below. A new
     * instance holds 0, which matches none of them.
     */
    public int value;

    public static final int PASS = 1;
    public static final int DISCARD = 2;
    public static final int REMARK = 3;
    public static final int REMARKDSCPPASS = 4;
    public static final int REMARKMPLSEXPPASS = 5;
    public static final int REMARKIPPRECEDENCEPASS = 6;
    public static final int REMARK8021P = 7;

    public AsnEmlQosCarColorActionEnum() {
    }

    public AsnEmlQosCarColorActionEnum(final int arg) {
        value = arg;
    }

    /**
     * Copies the int, so the two objects are independent.
     */
    public AsnEmlQosCarColorActionEnum(final AsnEmlQosCarColorActionEnum arg) {
        value = arg.value;
    }

    public void serialize(final Encoder enc) throws FStruException {
        enc.serializeEnumeration(value);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        value = dec.deserializeEnumeration();
    }

    /**
     * Prints the bare number whatever the indent; for example, REMARK prints 3.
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
