/*
 * Wraps a single integer user id as a sequence that the fstru Encoder and Decoder can write and
 * read, and that can be printed as indented text.
 */
package com.huawei.network.qasn.m_q_customer;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCustomerQueryReq implements FStruct {

    /**
     * Stays -1 until it is set or decoded; serialize writes whatever value is here, including -1.
     */
    public int                           userId = -1;

    public QAsnCustomerQueryReq() {
    }

    public QAsnCustomerQueryReq( QAsnCustomerQueryReq orig ) {
        userId = orig.userId;
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userId));
        enc.finishedBy(seq_nr);
    }

    /**
     * userId is overwritten only when the decoder returns a non-null integer; otherwise it keeps
     * its current value. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
     * becomes 5.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        if ( null != bi )
        {
            userId = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the value at indent + 2 spaces and the closing brace at indent spaces, with no
     * newline after the brace.
     */
    public void print( java.io.PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(userId);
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
