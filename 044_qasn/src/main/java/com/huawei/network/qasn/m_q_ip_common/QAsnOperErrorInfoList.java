/*
 * Keeps QAsnOperErrorInfo entries in a Vector and encodes them as a SEQUENCE OF, delegating each
 * element to its own serialize, deserialize and print. Elements are written and read in Vector
 * order, so a round trip keeps their order.
 */
package com.huawei.network.qasn.m_q_ip_common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOperErrorInfoList extends java.util.Vector implements FStruct {
    public QAsnOperErrorInfoList() {
    }


    /**
     * Copies only the references, so both lists hold the same QAsnOperErrorInfo objects and a
     * change made through one shows in the other; an element of another type in arg throws
     * ClassCastException.
     */
    public QAsnOperErrorInfoList(QAsnOperErrorInfoList arg) {
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnOperErrorInfo) e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnOperErrorInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy returns true once the SEQUENCE OF is used up, so an empty one adds nothing;
        // decoded entries are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOperErrorInfo tmp = new QAsnOperErrorInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    public void print(java.io.PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            // A comma goes before every element but the first and a newline after the last, so an
            // empty list prints only the header line and the closing brace.
            if (!none_printed) {
                os.println(',');
            }            none_printed = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }            ((QAsnOperErrorInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }    os.print('}');
    }


    public void print(java.io.PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
//end of class QAsnOperErrorInfoList
