/*
 * Holds a list of range records and converts it to and from one encoded sequence-of, and to
 * indented text. serialize writes each range in Vector order. deserialize keeps constructing new
 * QAsnVlanSegmentInfo objects and decoding into them until the decoder reports the sequence
 * finished. print wraps each range's own output with indentation and separators, and toString
 * returns print's output at indent 0. All element access goes through a cast to
 * QAsnVlanSegmentInfo.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanSegmentInfoList extends Vector implements FStruct {
    public QAsnVlanSegmentInfoList() {
        super();
    }

    public QAsnVlanSegmentInfoList(QAsnVlanSegmentInfoList arg) {
        super();
        QAsnVlanSegmentInfo tmp;
        Enumeration e;

        // References are copied, not ranges: changing iMinValue on a range in the copy also
        // changes it in arg.
        e = arg.elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnVlanSegmentInfo) e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e;
        e = elements();
        // An empty list writes only the opening and closing of the sequence-of.
        while (e.hasMoreElements()) {
            ((QAsnVlanSegmentInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        QAsnVlanSegmentInfo tmp;
        // Entries already in the list stay. The decoded ranges go after them, in the order they
        // were encoded.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnVlanSegmentInfo();
            // A new range starts at -1/-1, so any bound decoded as null stays -1.
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        Enumeration e;
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        e = elements();
        while (e.hasMoreElements()) {
            // nonePrinted is false only from the second element on, so the first range has no
            // comma line before it.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; (ii < indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnVlanSegmentInfo) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a bare newline; the others get theirs from the comma line
            // on the next pass.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // The closing brace uses the caller's indent, one level left of the elements.
        for (ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String out;
        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        out = baos.toString();
        return out;
    }
}
