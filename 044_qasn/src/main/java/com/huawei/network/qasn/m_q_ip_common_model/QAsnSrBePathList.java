/*
 * Keeps an ordered list of QAsnSrBePath elements in a raw Vector and writes it as a SEQUENCE OF
 * through the fstru Encoder and Decoder. serialize walks the Vector in index order between
 * serializeSequenceOf and finishedBy. deserialize does the reverse, building one element at a time
 * until the decoder reports that the sequence has ended. print renders the same order as indented
 * text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSrBePathList extends Vector implements FStruct {

    public QAsnSrBePathList() {
    }

    /**
     * Copies references, not elements, so both lists share the same QAsnSrBePath objects and an
     * edit to one element shows in both.
     */
    public QAsnSrBePathList(QAsnSrBePathList arg) {
        for (Enumeration e = arg.elements();
                e.hasMoreElements();) {
            this.addElement((QAsnSrBePath) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements();
                e.hasMoreElements();) {
            ((QAsnSrBePath) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // New elements are appended after any already held, so decoding into a non-empty list
        // keeps the old ones in front.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSrBePath tmp = new QAsnSrBePath();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements();
                e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnSrBePath) e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a newline instead of a comma. With two elements
            // the output is the header, element, ",", element, a newline, then the indented "}".
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
