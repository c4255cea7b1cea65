/*
 * Keeps an ordered list of threshold templates and encodes it as a sequence-of whose elements are
 * the templates in list order. deserialize builds and appends one template per element until the
 * decoder reports the sequence closed, so it adds to any entries already present. print writes the
 * elements separated by commas, at two extra spaces of indent.
 */
package com.huawei.network.qasn.m_q_performance;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * FileName: QAsnPfmBsThresholdTemplateList.java 
 * 性能阈值模板列表
 */
public class QAsnPfmBsThresholdTemplateList extends java.util.Vector implements FStruct {
    public QAsnPfmBsThresholdTemplateList() {
    
    }

    /**
     * Adds the same template objects as arg, not copies, so an edit to an element shows through
     * both lists.
     */
    public QAsnPfmBsThresholdTemplateList(final QAsnPfmBsThresholdTemplateList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnPfmBsThresholdTemplate) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPfmBsThresholdTemplate) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here, and no separate close call follows. An empty sequence
        // ends the loop before any template is created.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPfmBsThresholdTemplate tmp = new QAsnPfmBsThresholdTemplate();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final java.io.PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // For two elements, the output is the header line, then element one followed by a
            // comma and newline, then element two followed by a newline, then the brace. With no
            // elements, only the header and the brace appear.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPfmBsThresholdTemplate) e.nextElement()).print(os, indent + 2);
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
