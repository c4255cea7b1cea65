/*
 * Keeps an ordered list of monitoring states and encodes it as a sequence-of, one element per
 * state in list order. Decoding creates a fresh state for each element until the decoder signals
 * the end, and appends it to the existing contents. print writes the states at two extra spaces of
 * indent, separated by commas.
 */
package com.huawei.network.qasn.m_q_performance;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * FileName: QAsnPfmMonStateList.java
 * 性能监测状态列表
 */
public class QAsnPfmMonStateList extends java.util.Vector implements FStruct {
    public QAsnPfmMonStateList() {
    
    }

    /**
     * The new list holds the same state objects as arg, not copies, so changing one element's
     * fields affects both lists.
     */
    public QAsnPfmMonStateList(final QAsnPfmMonStateList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnPfmMonState) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPfmMonState) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Checking for the end before each element lets an empty sequence decode to no new
        // entries.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPfmMonState tmp = new QAsnPfmMonState();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final java.io.PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The separator is written before every element except the first, which avoids a comma
            // after the last one. With no elements, the output is just the header and the closing
            // brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPfmMonState) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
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
