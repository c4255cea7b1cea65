/*
 * Wraps a single integer, userID, as a sequence for encoding, decoding and printing through the
 * fstru Encoder and Decoder.
 */
package com.huawei.network.qasn.m_q_customer;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetCustomerAuthorizeReq implements FStruct {

    /**
     * Starts at -1, and serialize writes that value as is when nothing has been assigned.
     */
    public int                           userID = -1;

    public QAsnGetCustomerAuthorizeReq() {
    }

    public QAsnGetCustomerAuthorizeReq( QAsnGetCustomerAuthorizeReq orig ) {
        userID = orig.userID;
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        enc.finishedBy(seq_nr);
    }

    /**
     * userID stays unchanged when the decoder yields null. Otherwise intValue keeps the low 32
     * bits, so 2147483648 (2^31) decodes as -2147483648.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        if ( null != bi )
        {
            userID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the value on one line at indent + 2 spaces and the closing brace at indent spaces,
     * without a trailing newline.
     */
    public void print( java.io.PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println();
        for (int i = 0; i < indent; i ++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( java.io.PrintStream os ) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
