/*
 * Pairs a user id with a list of customer records in one sequence. serialize writes the id as an
 * integer, then the nested QAsnCustomerInfoList. deserialize reads them back in that same order
 * before closing the sequence with finishedBy.
 */
package com.huawei.network.qasn.m_q_customer;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAddCustomersReq implements FStruct {

    // attributes
    public int userId = -1;
    public QAsnCustomerInfoList customerList = new QAsnCustomerInfoList();

    // constructors
    public QAsnAddCustomersReq() {
        super();
    }

    public QAsnAddCustomersReq(QAsnAddCustomersReq arg) {
        super();
        this.userId = arg.userId;
        // The list is rebuilt through QAsnCustomerInfoList's own copy constructor.
        this.customerList = new QAsnCustomerInfoList(arg.customerList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userId));
        customerList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves userId unchanged. A non-null one is cut to its low 32 bits by
        // intValue, so 4294967297 (2^32 + 1) becomes 1.
        if (null != bi) {
            userId = bi.intValue();
        }
        // Appends decoded customers after whatever customerList already holds.
        customerList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("userId = ");
            os.print(userId);
            os.println(',');
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("customerList = ");
            customerList.print(os, indent+2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
