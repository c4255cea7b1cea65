/*
 * Carries a user id and a list of customer ids as one sequence, encoded, decoded and printed field
 * by field in that fixed order.
 */
package com.huawei.network.qasn.m_q_customer;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetCustomersNameReq implements FStruct {

    public int                           userId = -1;
    /**
     * Starts as an empty list and must stay non-null, because serialize, deserialize and print
     * call it without a check.
     */
    public QAsnCustomerIDList            customerIdList = new QAsnCustomerIDList();

    public QAsnGetCustomersNameReq() {
    }

    /**
     * The id list is rebuilt through QAsnCustomerIDList's copy constructor, so the copy gets its
     * own list object.
     */
    public QAsnGetCustomersNameReq( QAsnGetCustomersNameReq orig ) {
        userId = orig.userId;
        customerIdList = new QAsnCustomerIDList(orig.customerIdList);
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userId));
        customerIdList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * userId is replaced only when the decoder returns a non-null integer. The id list then
     * decodes into the existing list object, and the integer must come first, exactly as serialize
     * wrote it.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        if ( null != bi )
        {
            userId = bi.intValue();
        }
        customerIdList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields go at indent + 2 spaces and the nested list is also given indent + 2. The closing
     * brace sits at indent spaces, with no newline after it.
     */
    public void print( java.io.PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(userId);
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("customerIdList = ");
        customerIdList.print(os, indent + 2);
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
