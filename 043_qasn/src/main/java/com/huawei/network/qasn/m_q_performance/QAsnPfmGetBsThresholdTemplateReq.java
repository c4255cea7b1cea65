/*
 * Wraps one int user ID in an encoded sequence and prints it in the same indented block form as
 * the other message types.
 */
package com.huawei.network.qasn.m_q_performance;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request to get performance threshold templates 
 * FileName: QAsnPfmGetBsThresholdTemplateReq.java
 */
public class QAsnPfmGetBsThresholdTemplateReq implements FStruct {
    /**
     * -1 stays in place when the field is never set and nothing is decoded into it.
     */
    public int userID = -1;

    public QAsnPfmGetBsThresholdTemplateReq() {
    
    }

    public QAsnPfmGetBsThresholdTemplateReq(final QAsnPfmGetBsThresholdTemplateReq arg) {
        userID = arg.userID;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The encoder's integer call is given a BigInteger, so the int is widened first. Any int
        // value, including the default -1, is encoded unchanged.
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        // If the decoder returns null, the previous userID stays, which is -1 on a fresh object. A
        // decoded value beyond int range is cut to its low 32 bits by intValue.
        if (null != bi) {
            userID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
