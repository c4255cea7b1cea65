/*
 * Stores QAsnNeLogProperty entries in order in a raw Vector and handles them as one sequence-of.
 * serialize, deserialize and print each walk the elements and call the matching method on each
 * entry.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeLogList extends Vector implements FStruct {
    public QAsnNeLogList() {

    }

    /**
     * The source's entry objects are added as they are, so both lists refer to the same
     * QAsnNeLogProperty instances. A mismatched element type fails the cast with
     * ClassCastException.
     */
    public QAsnNeLogList(final QAsnNeLogList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnNeLogProperty) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnNeLogProperty) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass creates and decodes one new entry until finishedBy reports the end of the
        // sequence-of. Entries are appended, so decoding into a non-empty list keeps its earlier
        // contents.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNeLogProperty tmp = new QAsnNeLogProperty();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // Elements are separated by ',' plus a newline, and the last is followed by a newline
        // alone. For an empty list the header line is printed and the brace goes straight after it
        // at indent.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnNeLogProperty) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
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
