/*
 * Keeps an ordered list of QAsnExPfmRstMonObj entries on a raw Vector and writes it as a
 * sequence-of, each entry serializing its own sequence in index order. Reading appends freshly
 * decoded entries until the decoder signals the end of the sequence-of. The list is the resetList
 * part of a QAsnExPfmRstBsRegReq, whose copy constructor relies on the copy constructor here.
 */
package com.huawei.network.qasn.m_q_performance;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmRstMonObjList extends java.util.Vector implements FStruct {

    public QAsnExPfmRstMonObjList() {
    }

    /**
     * Only references are copied, so a QAsnExPfmRstMonObj edited through one list changes in the
     * other as well.
     */
    public QAsnExPfmRstMonObjList(QAsnExPfmRstMonObjList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement((QAsnExPfmRstMonObj) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((QAsnExPfmRstMonObj) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // With no encoded elements finishedBy is true at once and nothing is added; otherwise each
        // entry is fully decoded before being appended after any existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnExPfmRstMonObj tmp = new QAsnExPfmRstMonObj();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // A comma line separates consecutive entries, and a newline follows the last one so
            // the closing brace starts a new line.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnExPfmRstMonObj) e.nextElement()).print(os, indent + 2);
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
