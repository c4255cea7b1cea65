/*
 * A growable list of QAsnBoardOXCRule records that encodes as a sequence-of, serializing elements
 * in list order between serializeSequenceOf and the matching finishedBy. deserialize appends one
 * new element per pass until finishedBy reports the sequence-of done, so decoding into a non-empty
 * list appends rather than replacing. print outputs the elements as an indented, comma-separated
 * block, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnBoardOXCRuleList  extends java.util.Vector implements FStruct {


    /** Class constructor for QAsnBoardOXCRuleList
     */
    public QAsnBoardOXCRuleList() {
        super();
    }

    /**
     * The copy shares element objects with arg, since only references are added, so mutating an
     * element through either list affects both.
     */
    public QAsnBoardOXCRuleList(QAsnBoardOXCRuleList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnBoardOXCRule)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Elements are cast to QAsnBoardOXCRule; an object of another type put in through the raw
        // Vector API throws ClassCastException.
        while (e.hasMoreElements()) {
            ((QAsnBoardOXCRule)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


        public void deserialize(Decoder dec) throws FStruException {
            int seq_of_nr = dec.deserializeSequenceOf();
            // finishedBy doubles as the end test: zero elements means the body never runs, and
            // each pass reads exactly one rule.
            while (!dec.finishedBy(seq_of_nr)) {
                QAsnBoardOXCRule tmp = new QAsnBoardOXCRule();
                tmp.deserialize(dec);
                addElement(tmp);
            }
    }

    /**
     * With indent 0 and three elements the output is the header line, then three lines at two
     * spaces with commas after the first two, then "}". An empty list gives the header and the
     * brace only.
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
                    ((QAsnBoardOXCRule)e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a bare newline; the others have their lines
            // ended by the comma written on the next pass.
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
