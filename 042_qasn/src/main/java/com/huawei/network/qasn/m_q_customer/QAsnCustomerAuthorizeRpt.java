/*
 * Groups an action code, a list of user ids and a list of customer ids into one sequence, in that
 * order for both encoding and decoding. The two lists are nested FStruct values. They write and
 * read their own sequence-of framing between this sequence's start and its finishedBy call. print
 * indents each field two spaces deeper than the enclosing level and passes that deeper indent on
 * to the lists.
 */
package com.huawei.network.qasn.m_q_customer;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCustomerAuthorizeRpt implements FStruct {

    // attributes
    public int action = -1;
    public QAsnTinyIntList userIDList = new QAsnTinyIntList();
    public QAsnCustomerIDList customerIDList = new QAsnCustomerIDList();

    // constructors
    public QAsnCustomerAuthorizeRpt() {
        super();
    }

    public QAsnCustomerAuthorizeRpt(QAsnCustomerAuthorizeRpt arg) {
        super();
        this.action = arg.action;
        // Each list is rebuilt through its own copy constructor; for QAsnCustomerIDList that
        // shares the immutable BigInteger elements.
        this.userIDList = new QAsnTinyIntList(arg.userIDList);
        this.customerIDList = new QAsnCustomerIDList(arg.customerIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(action));
        userIDList.serialize(enc);
        customerIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so an out-of-range decoded value wraps;
            // 2147483648 becomes -2147483648.
            action = bi.intValue();
        }
        // The order must match serialize: userIDList is read before customerIDList.
        userIDList.deserialize(dec);
        customerIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("action = ");
            os.print(action);
            os.println(',');
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("userIDList = ");
            userIDList.print(os, indent+2);
            os.println(',');
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("customerIDList = ");
            customerIDList.print(os, indent+2);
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
