/*
 * Stores QAsnOXCCreateInfo entries in a Vector and exchanges them with the FStruct encoder and
 * decoder as a sequence-of. Writing walks the entries in stored order, and reading creates one
 * fresh entry per item until the decoder's finishedBy check returns true for the number that
 * opened the sequence. print and toString give the same bracketed, comma-separated text layout
 * used by the other list types.
 */
package com.huawei.network.qasn.m_q_otnxc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOXCCreateInfoList extends java.util.Vector implements FStruct {
    public QAsnOXCCreateInfoList() {}

    /**
     * The new list holds the very same QAsnOXCCreateInfo objects as arg, since only references are
     * added.
     */
    public QAsnOXCCreateInfoList(QAsnOXCCreateInfoList arg) {
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnOXCCreateInfo) ((QAsnOXCCreateInfo)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnOXCCreateInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a new QAsnOXCCreateInfo, so decoded entries never share state. Items
        // are appended to whatever the list already contains.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOXCCreateInfo tmp = new QAsnOXCCreateInfo();
            tmp.deserialize(dec);
            
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // Commas go before every element except the first, and only the last element is followed
        // by a bare newline. An empty list prints just the header line and the closing brace.
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnOXCCreateInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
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
