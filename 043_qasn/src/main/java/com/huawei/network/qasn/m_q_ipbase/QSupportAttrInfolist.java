/*
 * Holds an ordered list of QSupportAttrInfo elements and moves it to and from the fstru encoding
 * as a SEQUENCE OF. Each element writes or reads itself in list order, between the opening and
 * closing calls on the encoder or decoder. print renders the list as indented text with each
 * element's own output nested inside, and toString captures that text as a string. Storage comes
 * from Vector, so elements are added through addElement and read back through elements().
 */
package com.huawei.network.qasn.m_q_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QSupportAttrInfolist extends Vector implements FStruct {

    // Default Constructor
    public QSupportAttrInfolist() {
    }

    // Copy Constructor
    public QSupportAttrInfolist(QSupportAttrInfolist values) {
        // The new list holds the same element objects as the source, not copies, so changing a
        // field of an element shows through both lists.
        Enumeration enum0 = values.elements();
        while (enum0.hasMoreElements()) {
            addElement((QSupportAttrInfo) ((QSupportAttrInfo) enum0.nextElement()));
        }
    }

    public void serialize(Encoder encoder) throws FStruException {
        // The int returned here marks the opened sequence and must be passed back to finishedBy
        // after the last element, so every element write stays between the two calls.
        int intX = encoder.serializeSequenceOf();
        Enumeration enum1 = elements();
        while (enum1.hasMoreElements()) {
            QSupportAttrInfo classTmp = (QSupportAttrInfo) enum1.nextElement();
            classTmp.serialize(encoder);
        }
        encoder.finishedBy(intX);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int intX = decoder.deserializeSequenceOf();
        // Decoded elements are appended after any already held, and the loop body never runs when
        // finishedBy is true at once.
        while (!decoder.finishedBy(intX)) {
            QSupportAttrInfo classTmp = new QSupportAttrInfo();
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
            QSupportAttrInfo classTmp = (QSupportAttrInfo) enum1.nextElement();
            classTmp.print(mypstream, deep + 2);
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
