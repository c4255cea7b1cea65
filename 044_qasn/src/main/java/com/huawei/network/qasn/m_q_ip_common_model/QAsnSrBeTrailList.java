/*
 * Keeps an ordered list of QAsnSrBeTrail elements in a raw Vector and encodes it as a SEQUENCE OF.
 * Each element encodes or decodes itself between the sequence open and the finishedBy call that
 * closes it. When decoding, the loop runs until finishedBy reports the end of the sequence. print
 * and toString give the same order as readable text.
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

public class QAsnSrBeTrailList extends Vector implements FStruct {

    public QAsnSrBeTrailList() {
    }

    /**
     * Only references are added, so this list and arg hold the very same QAsnSrBeTrail objects.
     * Every element must be a QAsnSrBeTrail, or the cast throws ClassCastException.
     */
    public QAsnSrBeTrailList(QAsnSrBeTrailList arg) {
        for (Enumeration e = arg.elements();
                e.hasMoreElements();) {
            this.addElement((QAsnSrBeTrail) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements();
                e.hasMoreElements();) {
            ((QAsnSrBeTrail) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are added behind any existing contents; clear the list first if it should hold
        // only the decoded data.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSrBeTrail tmp = new QAsnSrBeTrail();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements();
                e.hasMoreElements();) {
            // Separators go between elements, so an empty list prints just the header line
            // followed by the indented closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnSrBeTrail) e.nextElement()).print(os, indent + 2);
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
