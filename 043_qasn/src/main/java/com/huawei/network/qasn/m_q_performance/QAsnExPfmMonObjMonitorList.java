/*
 * Keeps an ordered list of QAsnExPfmMonObjMonitor records on a raw Vector and encodes it as a
 * sequence-of, with each element serializing itself in index order between serializeSequenceOf and
 * finishedBy. Decoding appends new records until the decoder reports the list finished, so it adds
 * to whatever the list already holds.
 */
package com.huawei.network.qasn.m_q_performance;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmMonObjMonitorList extends java.util.Vector implements FStruct {

    public QAsnExPfmMonObjMonitorList() {
    }

    /**
     * Copies element references, not the records, so both lists share the same
     * QAsnExPfmMonObjMonitor objects; an element of another type in arg throws ClassCastException.
     */
    public QAsnExPfmMonObjMonitorList(QAsnExPfmMonObjMonitorList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement((QAsnExPfmMonObjMonitor) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((QAsnExPfmMonObjMonitor) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded list ends the loop
        // without creating a record.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnExPfmMonObjMonitor tmp = new QAsnExPfmMonObjMonitor();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // A comma goes before every element except the first and a newline after the last; an
            // empty list prints only the header line and the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnExPfmMonObjMonitor) e.nextElement()).print(os, indent + 2);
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
