/*
 * Carries a user id and a list of customer names. Both are encoded as one sequence with the id
 * first and decoded back in the same order. print nests the list's own output one indent level
 * deeper.
 */
package com.huawei.network.qasn.m_q_customer;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetCustomersIDReq implements FStruct {

    public int                           userId = -1;
    /**
     * Must not be set to null, because serialize, deserialize and print call it without a check.
     */
    public QAsnStrList                   customerNameList = new QAsnStrList();

    public QAsnGetCustomersIDReq() {
    }

    /**
     * The name list is rebuilt through QAsnStrList's copy constructor, so the copy gets its own
     * list object.
     */
    public QAsnGetCustomersIDReq( QAsnGetCustomersIDReq orig ) {
        userId = orig.userId;
        customerNameList = new QAsnStrList(orig.customerNameList);
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userId));
        customerNameList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * userId changes only when the decoded integer is non-null. The name list then decodes into
     * the existing QAsnStrList object, after the integer, as serialize wrote it.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        if ( null != bi )
        {
            userId = bi.intValue();
        }
        customerNameList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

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
        os.print("customerNameList = ");
        // The nested list is given indent + 2, so its own lines are indented under this field.
        customerNameList.print(os, indent + 2);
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
