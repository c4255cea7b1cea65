/*
 * Holds an ordered list of QAsnFiberPortpair entries and converts it to and from an encoded
 * SEQUENCE OF through the fstru Encoder and Decoder. Each element encodes, decodes and prints
 * itself, while the list only opens and closes the sequence around them. Decoding keeps creating
 * elements until the decoder reports that the sequence opened by deserializeSequenceOf is
 * finished. toString captures the output of print as a string.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberPortpairList extends Vector implements FStruct {
    public QAsnFiberPortpairList() {
    }

    /**
     * Copies references only, so the new list holds the same QAsnFiberPortpair objects as arg, and
     * a change made to an element through either list shows in both.
     */
    public QAsnFiberPortpairList(QAsnFiberPortpairList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnFiberPortpair) ((QAsnFiberPortpair) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnFiberPortpair) e.nextElement()).serialize(enc);
        }
        // finishedBy takes the number returned by serializeSequenceOf, so the sequence opened
        // above is the one closed here.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after any already held, so decode into an empty list to
        // get only what was read.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnFiberPortpair tmp = new QAsnFiberPortpair();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Commas go between elements and a newline only after the last, so two elements at
            // indent 0 print the header, element one, a comma line, element two, a newline, then
            // "}". An empty list prints only the header line and "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnFiberPortpair) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
