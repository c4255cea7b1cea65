/*
 * Wraps a single integer, iBpduEnable, in an FStruct SEQUENCE so it can be encoded, decoded and
 * printed as a one-field structure.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfBpduInfo implements FStruct {
    /**
     * A no-argument instance leaves this null, and print then fails because it calls toString on
     * it.
     */
    public BigInteger iBpduEnable;

    public AsnEmlNeIfBpduInfo() {
    }

    /**
     * Shares the BigInteger, which is immutable, so the copy still behaves independently.
     */
    public AsnEmlNeIfBpduInfo(AsnEmlNeIfBpduInfo org) {
        this.iBpduEnable = org.iBpduEnable;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iBpduEnable);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iBpduEnable = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 2 with value 1, the output is "{ -- SEQUENCE --", then "    iBpduEnable = 1", then
     * "  }" with no final newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iBpduEnable = ");
        os.print(this.iBpduEnable.toString());
        os.println();
        for (int ii2 = 0; ii2 < indent; ii2++) {
            os.print(' ');
        }
        os.print('}');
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
