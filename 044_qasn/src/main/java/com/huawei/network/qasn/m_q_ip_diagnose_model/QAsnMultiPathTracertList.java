/*
 * A growable list of QAsnMultiPathTracert entries, encoded and decoded as a sequence-of in which
 * each element serializes itself in list order, with the same indented print and toString pattern
 * as the element type.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMultiPathTracertList extends Vector implements FStruct {

    /**
     * Adds the very same element objects from arg rather than copies, so a change made to an
     * element shows up in both lists.
     */
    public QAsnMultiPathTracertList(QAsnMultiPathTracertList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnMultiPathTracert) e.nextElement());
        }
    }

    public QAsnMultiPathTracertList() {
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnMultiPathTracert) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until finishedBy reports that the sequence-of is exhausted; each one is a
        // fresh object appended after any existing elements, so decoding into a non-empty list
        // keeps the old entries.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnMultiPathTracert tmp = new QAsnMultiPathTracert();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and a newline, and a newline follows the last one; for an
     * empty list only the header line and the closing brace are printed.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent+2; ii++) os.print(' ');
            ((QAsnMultiPathTracert) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
