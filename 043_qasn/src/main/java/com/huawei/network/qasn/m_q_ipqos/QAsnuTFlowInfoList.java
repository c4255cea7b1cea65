/*
 * Holds an ordered list of QAsnuTFlowInfo entries and encodes it as a SEQUENCE OF, letting each
 * element write itself in list order between the opening call and finishedBy. deserialize reads
 * elements until the decoder reports the sequence finished. print and toString render the list as
 * indented text.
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
 * Extends the raw Vector, so the casts in serialize and print throw ClassCastException on an
 * element that is not a QAsnuTFlowInfo.
 */
public class QAsnuTFlowInfoList
    extends Vector
    implements FStruct {

    public QAsnuTFlowInfoList() {
    }

    /** Copies the element references of an existing list. */
    public QAsnuTFlowInfoList(QAsnuTFlowInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement( (QAsnuTFlowInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ( (QAsnuTFlowInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after any existing entries; an empty encoded sequence adds
        // nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            // A fresh instance is used for each element, so poCar and poCos start null and are set
            // only when they are encoded.
            QAsnuTFlowInfo tmp = new QAsnuTFlowInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // The separator comes before every element except the first, so no comma trails the
            // last one.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ( (QAsnuTFlowInfo) e.nextElement()).print(os, indent + 2);
            // A newline follows only the last element. An empty list prints the header line
            // followed directly by the indented '}'.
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
