/*
 * Holds an ordered list of QAsnCreateMPInfo entries and encodes it as an fstru SEQUENCE OF.
 * serialize opens the sequence, lets each entry write itself in order, then closes it. deserialize
 * keeps building and appending new entries until the decoder reports the sequence finished. print
 * and toString render the list as nested, indented text.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateMPInfoList extends Vector implements FStruct {

    // Default Constructor
    public QAsnCreateMPInfoList() {
    }

    // Copy Constructor
    public QAsnCreateMPInfoList(QAsnCreateMPInfoList values) {
        // Entries are added by reference, so the copy is a new list holding the same
        // QAsnCreateMPInfo objects.
        Enumeration enum0 = values.elements();
        while (enum0.hasMoreElements()) {
            addElement((QAsnCreateMPInfo) ((QAsnCreateMPInfo) enum0.nextElement()));
        }
    }

    public void serialize(Encoder encoder) throws FStruException {
        int intX = encoder.serializeSequenceOf();
        Enumeration enum1 = elements();
        while (enum1.hasMoreElements()) {
            QAsnCreateMPInfo classTmp = (QAsnCreateMPInfo) enum1
                    .nextElement();
            classTmp.serialize(encoder);
        }
        encoder.finishedBy(intX);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        // Decoded entries are appended after any already in the list, so decoding into a non-empty
        // list keeps the old entries.
        int intX = decoder.deserializeSequenceOf();
        while (!decoder.finishedBy(intX)) {
            QAsnCreateMPInfo classTmp = new QAsnCreateMPInfo();
            classTmp.deserialize(decoder);
            addElement(classTmp);
        }
    }

    public void print(PrintStream mypstream, int deep) {
        boolean nofirst = true;
        mypstream.println("{ -- SEQUENCE OF --");
        Enumeration enum1 = elements();
        while (enum1.hasMoreElements()) {
            if (!nofirst) {
                mypstream.println(',');
            }
            nofirst = false;
            for (int ii = 0; ii < deep + 2; ii++) {
                mypstream.print(' ');
            }
            QAsnCreateMPInfo classTmp = (QAsnCreateMPInfo) enum1
                    .nextElement();
            classTmp.print(mypstream, deep + 2);
            // With two entries at deep 0, the output is: the header line, two spaces, the first
            // entry, a comma and newline, two spaces, the second entry, a newline, then the brace.
            // An empty list prints only the header line and the brace.
            if (!enum1.hasMoreElements()) {
                mypstream.println();
            }
        }
        for (int ii = 0; ii < deep; ii++) {
            mypstream.print(' ');
        }
        mypstream.print('}');
    }

    public void print(PrintStream mypstream) {
        print(mypstream, 0);
    }

    public String toString() {
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bas);
        this.print(ps);
        ps.close();
        return bas.toString();
    }

};
