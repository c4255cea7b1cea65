/*
 * A growable list of QAsnBoardOXC records that encodes as a sequence-of, each element written in
 * list order inside one serializeSequenceOf and finishedBy pair. deserialize appends newly decoded
 * elements until finishedBy reports the end, so it adds to existing content instead of replacing
 * it. print writes the elements as a comma-separated block indented two spaces past the caller's
 * level.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnBoardOXCList  extends java.util.Vector implements FStruct {


    /** Class constructor for QAsnBoardOXCList
     */
    public QAsnBoardOXCList() {
        super();
    }

    /**
     * Only references are copied, so the new list and arg hold the same QAsnBoardOXC objects, and
     * a change to one element appears in both.
     */
    public QAsnBoardOXCList(QAsnBoardOXCList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnBoardOXC)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // The cast means a non-QAsnBoardOXC object stored through the inherited Vector methods
        // fails here with ClassCastException.
        while (e.hasMoreElements()) {
            ((QAsnBoardOXC)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


        public void deserialize(Decoder dec) throws FStruException {
            int seq_of_nr = dec.deserializeSequenceOf();
            // Each pass decodes one element, and the loop stops as soon as finishedBy returns
            // true; an empty sequence-of leaves the list unchanged.
            while (!dec.finishedBy(seq_of_nr)) {
                QAsnBoardOXC tmp = new QAsnBoardOXC();
                tmp.deserialize(dec);
                addElement(tmp);
            }
    }

    /**
     * Example at indent 2 with one element: "{ -- SEQUENCE OF --", then the element at four spaces
     * followed by a newline, then "  }". With no elements, only the header and the indented brace
     * appear.
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
                    ((QAsnBoardOXC)e.nextElement()).print(os, indent + 2);
            // The final element gets a plain newline; every earlier one is closed by the comma
            // printed at the start of the following pass.
            if (! e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < (indent); ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }


}
