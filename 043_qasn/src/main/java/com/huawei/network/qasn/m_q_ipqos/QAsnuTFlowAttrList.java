/*
 * Holds an ordered list of QAsnuTFlowAttr entries and moves it to and from an encoded SEQUENCE OF
 * through the FStruct encoder and decoder. serialize opens the sequence-of, lets each element
 * write itself in list order, then closes it with the number that the opening call returned.
 * deserialize reads elements until the decoder reports that same number finished. print and
 * toString render the contents as indented text.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends the raw Vector, so any object can be added; the casts in serialize and print throw
 * ClassCastException on an element that is not a QAsnuTFlowAttr.
 */
public class QAsnuTFlowAttrList
    extends Vector
    implements FStruct {

    public QAsnuTFlowAttrList() {
    }

    /** Copies the element references of an existing list. */
    public QAsnuTFlowAttrList(QAsnuTFlowAttrList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement( (QAsnuTFlowAttr) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number names this sequence-of and is handed back to finishedBy after the
        // last element to close it.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ( (QAsnuTFlowAttr) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are appended after any entries the list already holds, so an empty encoded
        // sequence leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnuTFlowAttr tmp = new QAsnuTFlowAttr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element except the first. For two elements the output is
            // the header line, the first element followed by ',' and a newline, then the second
            // element and a newline.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ( (QAsnuTFlowAttr) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // The closing brace is indented to the caller's level and has no newline, so the caller
        // decides what follows it.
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
