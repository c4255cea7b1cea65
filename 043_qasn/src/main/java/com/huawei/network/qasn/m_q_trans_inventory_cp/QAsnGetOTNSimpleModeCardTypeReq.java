/*
 * Wraps the single userID argument of getOTNSimpleModeCardType in a one-field sequence for the
 * Encoder and Decoder, and gives it an indented text form through print and toString.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * Request parameters for operation 'getOTNSimpleModeCardType'.
 */

public class QAsnGetOTNSimpleModeCardTypeReq implements FStruct {
    /**
     * The -1 marks an unset ID. It survives deserialize when the decoder returns null for the
     * integer.
     */
    public int userID = -1;

    public QAsnGetOTNSimpleModeCardTypeReq() {
    }

    public QAsnGetOTNSimpleModeCardTypeReq(QAsnGetOTNSimpleModeCardTypeReq arg) {
        this.userID = arg.userID;
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(userID));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;

        // intValue keeps only the low 32 bits, so an encoded 4294967297 would be read as 1.
        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println('{' + " -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * print writes into an in-memory stream. Closing the stream flushes it before the bytes are
     * turned into text with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos =
                new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
