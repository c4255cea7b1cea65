/*
 * Keeps QAsnReplyLabel entries in a Vector and encodes them as a SEQUENCE OF, with each element
 * handling its own encoding and printing. Vector order is the wire order in both directions.
 */
package com.huawei.network.qasn.m_q_ip_common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnReplyLabelList extends java.util.Vector implements FStruct {
    public QAsnReplyLabelList() {
    }


    /**
     * Shallow copy: the new list holds the very same QAsnReplyLabel objects as arg, and any
     * element of another type throws ClassCastException.
     */
    public QAsnReplyLabelList(QAsnReplyLabelList arg) {
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnReplyLabel) e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnReplyLabel) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop stops when finishedBy reports the SEQUENCE OF consumed; each pass decodes one
        // fresh label and appends it after any existing elements.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnReplyLabel tmp = new QAsnReplyLabel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    public void print(java.io.PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            // A comma goes before every element after the first and a newline after the last;
            // elements are indented two spaces more than the list itself.
            if (!none_printed) {
                os.println(',');
            }            none_printed = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }            ((QAsnReplyLabel) e.nextElement()).print(os, indent + 2);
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
//end of class QAsnReplyLabelList
