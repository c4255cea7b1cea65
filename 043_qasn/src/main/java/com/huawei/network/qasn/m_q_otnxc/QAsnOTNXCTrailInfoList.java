/*
 * Keeps an ordered list of QAsnOTNXCTrailInfo elements on top of Vector and moves it through the
 * FStruct encoder and decoder as a sequence-of. serialize writes each element in list order
 * between the start of the sequence and its matching finishedBy. deserialize reads elements until
 * the decoder reports the sequence closed. Elements are stored untyped, so every method casts them
 * back and relies on the list holding only QAsnOTNXCTrailInfo.
 */
package com.huawei.network.qasn.m_q_otnxc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNXCTrailInfoList extends java.util.Vector implements FStruct {
    public QAsnOTNXCTrailInfoList() {}

    /**
     * Shares arg's element objects instead of copying them, because the cast only checks their
     * type, so a change to one element shows through both lists.
     */
    public QAsnOTNXCTrailInfoList(QAsnOTNXCTrailInfoList arg) {
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnOTNXCTrailInfo) ((QAsnOTNXCTrailInfo)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnOTNXCTrailInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after any the list already holds, since it is not cleared
        // first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOTNXCTrailInfo tmp = new QAsnOTNXCTrailInfo();
            tmp.deserialize(dec);
            
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            // With two elements at indent 0, this prints the header line, then two spaces, the
            // first element and a comma, then two spaces and the second element, then a closing
            // brace at column 0.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnOTNXCTrailInfo)e.nextElement()).print(os, indent + 2);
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
