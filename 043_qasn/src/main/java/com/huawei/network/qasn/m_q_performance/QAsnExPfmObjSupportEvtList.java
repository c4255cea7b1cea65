/*
 * Keeps an ordered list of QAsnExPfmObjSupportEvt entries on a raw Vector and encodes it as a
 * sequence-of whose elements are written by each entry's own serialize, in index order. Decoding
 * creates one new entry per encoded element until the decoder reports the end, and appends each
 * entry to the current contents. print and toString produce the same indented text layout as the
 * other list types here.
 */
package com.huawei.network.qasn.m_q_performance;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmObjSupportEvtList extends java.util.Vector implements FStruct {

    public QAsnExPfmObjSupportEvtList() {
    }

    /**
     * Adds arg's element references as they are, so the entries themselves are shared rather than
     * duplicated; any element not of type QAsnExPfmObjSupportEvt causes a ClassCastException.
     */
    public QAsnExPfmObjSupportEvtList(QAsnExPfmObjSupportEvtList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement((QAsnExPfmObjSupportEvt) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((QAsnExPfmObjSupportEvt) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is consulted before every read, so an encoded empty list produces no entries;
        // each entry is decoded fully before it is appended.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnExPfmObjSupportEvt tmp = new QAsnExPfmObjSupportEvt();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // nonePrinted suppresses the comma before the first element; the newline after the
            // last element puts the closing brace on its own line.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnExPfmObjSupportEvt) e.nextElement()).print(os, indent + 2);
            if (!(e.hasMoreElements())) os.println();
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
