/*
 * Stores QAsnSdnMOTopo records in a Vector and encodes or decodes them as an FStruct sequence-of,
 * one element after another.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnMOTopoList extends Vector implements FStruct {
    public QAsnSdnMOTopoList() {
    }

    /**
     * Adds the same element objects, not copies, so changes to an element show in both lists. Any
     * element that is not a QAsnSdnMOTopo throws ClassCastException.
     */
    public QAsnSdnMOTopoList(QAsnSdnMOTopoList value) {
        Enumeration e = value.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnSdnMOTopo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnSdnMOTopo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Keeps decoding elements as long as finishedBy reports the sequence-of as not yet
        // finished. New elements are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnMOTopo tmp = new QAsnSdnMOTopo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Each element after the first is preceded by a comma and newline, and only the last is
     * followed by a bare newline. An empty list prints the header line, then the indent and the
     * closing brace.
     */
    public void print(PrintStream os, int indent) {
        Enumeration e = this.elements();
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSdnMOTopo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
