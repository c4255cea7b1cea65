/*
 * Wraps a single integer result as a one-field sequence that converts to and from an Encoder or
 * Decoder, or to readable text, with print and toString giving the same braced block.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * Sequence QAsnExSetNEMonTimeRsp
 */
public class QAsnExSetNEMonTimeRsp implements FStruct {

    /**
     * Defaults to -1, and keeps that value when the decoder returns no integer.
     */
    public int result = -1; /* INTEGER */


    public QAsnExSetNEMonTimeRsp() {
    }

    public QAsnExSetNEMonTimeRsp(QAsnExSetNEMonTimeRsp arg) {
        result = arg.result;
    }

    /* -- methods from interface FStruct -- */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(result));
        enc.finishedBy(seq_nr);
    }

    /**
     * The sequence number opened here is passed back to finishedBy once the one field is read.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger resultValue = dec.deserializeInteger();
        // Only a non-null value is stored; intValue drops everything above 32 bits, so 4294967298
        // becomes 2.
        if (null != resultValue) {
            result = resultValue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints "{ -- SEQUENCE --", then "  result = 0" at indent 0, then "}", with no comma because
     * result is the only field.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0;
                 ii < indent + 2; ii++) { os.print(' '); }
        os.print("result = ");
        os.print(result); 
        os.println();
        for (ii = 0;
                 ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0); 
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
