/*
 * Holds an ordered list of QAsnCustomerIdAndName records and encodes it as a SEQUENCE OF. Each
 * element's serialize, deserialize and print are handed to the element itself. Encoding wraps the
 * writes in serializeSequenceOf and finishedBy. Decoding calls deserializeSequenceOf, then loops
 * until the decoder's finishedBy returns true. toString collects print(os, 0) output through a
 * byte stream.
 */
package com.huawei.network.qasn.m_q_customer;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCustomerIdAndNameList extends Vector implements FStruct {

    // constructors
    public QAsnCustomerIdAndNameList() {
        super();
    }

    /**
     * The copy holds the same element objects as arg, not copies of them.
     */
    public QAsnCustomerIdAndNameList(QAsnCustomerIdAndNameList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnCustomerIdAndName)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnCustomerIdAndName)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoding into a list that already has entries appends after them rather than replacing
        // them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCustomerIdAndName tmp = new QAsnCustomerIdAndName();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // At indent 2 with three elements, output is the header, then three element blocks
            // each starting four spaces in, the first two followed by a comma, then two spaces and
            // the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnCustomerIdAndName)e.nextElement()).print(os, indent+2);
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

    /**
     * Closing the PrintStream flushes it into baos before the bytes become a string in the
     * platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
