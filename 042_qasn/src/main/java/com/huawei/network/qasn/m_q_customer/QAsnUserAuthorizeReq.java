/*
 * Carries an action code and a list of user ids as one sequence for the fstru Encoder and Decoder,
 * written, read and printed in the order action, then list.
 */
package com.huawei.network.qasn.m_q_customer;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUserAuthorizeReq implements FStruct {

    /**
     * Stays -1 until it is assigned or decoded; serialize sends whatever number is here.
     */
    public int                           action = -1;
    /**
     * Must stay non-null, because serialize, deserialize and print call it without a check.
     */
    public QAsnTinyIntList               userIDList = new QAsnTinyIntList();

    public QAsnUserAuthorizeReq() {
    }

    /**
     * The id list is rebuilt through QAsnTinyIntList's copy constructor, so the copy does not
     * share the list object.
     */
    public QAsnUserAuthorizeReq( QAsnUserAuthorizeReq orig ) {
        action = orig.action;
        userIDList = new QAsnTinyIntList(orig.userIDList);
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(action));
        userIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * action keeps its current value if the decoder returns null; otherwise intValue keeps the low
     * 32 bits of the decoded integer. The list is decoded only after action, matching serialize.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        if ( null != bi )
        {
            action = bi.intValue();
        }
        userIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("action = ");
        os.print(action);
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("userIDList = ");
        // The nested list is given indent + 2, so its lines sit under this field.
        userIDList.print(os, indent + 2);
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
