/*
 * Wraps a user ID and a QAsnSetFiberParaList in one SEQUENCE. The list does its own encoding and
 * decoding between the opening and closing of the outer sequence. print nests the list's text two
 * spaces deeper.
 */
package com.huawei.network.qasn.m_u2000_inventory_mds6630;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Public class definition for the SEQUENCE QAsnSetFiberParaReq.
 */
public class QAsnSetFiberParaReq implements FStruct {

    public int userID = -1;
    /**
     * Starts as an empty list, so serialize, deserialize and print need no null check.
     */
    public QAsnSetFiberParaList valuelist
        = new QAsnSetFiberParaList();

    public QAsnSetFiberParaReq() {

    }

    /**
     * The new list holds the same QAsnSetFiberPara objects as arg's, so a change to a record shows
     * in both requests.
     */
    public QAsnSetFiberParaReq(QAsnSetFiberParaReq arg) {
        userID = arg.userID;
        valuelist = new QAsnSetFiberParaList(arg.valuelist);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        valuelist.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // userID keeps -1 when the decoder returns null.
            userID = bi.intValue();
        }

        // Decoding appends to the current list, so reusing this object for a second decode keeps
        // the earlier records.
        valuelist.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("valuelist = ");
        valuelist.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos =
            new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
