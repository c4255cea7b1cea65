/*
 * Stores an ordered list of BigInteger ids and encodes it as a SEQUENCE OF integers. serialize
 * writes each element between serializeSequenceOf and finishedBy. deserialize appends integers
 * until the decoder's finishedBy reports the sequence done. print puts each id on its own line
 * with commas between, and toString captures print at indent 0.
 */
package com.huawei.network.qasn.m_q_customer;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCustomerIDList extends Vector implements FStruct {

    // constructors
    public QAsnCustomerIDList() {
        super();
    }

    /**
     * The new Vector is separate from arg, so adding or removing elements affects only one list;
     * the shared BigIntegers are immutable.
     */
    public QAsnCustomerIDList(QAsnCustomerIDList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // Every element of arg must be a BigInteger or this cast throws ClassCastException.
            addElement((BigInteger)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            enc.serializeInteger(((BigInteger)e.nextElement()));
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp = dec.deserializeInteger();
            // Decoded ids go after any already in the list rather than replacing them.
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            // A null element would throw NullPointerException here, since toString is called on
            // it.
            os.print(((BigInteger)e.nextElement()).toString());
            if (!e.hasMoreElements()) {
                os.println();
            }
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
