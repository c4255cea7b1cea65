/*
 * Holds QAsnSupChnnFreqPair elements in order and encodes or decodes them as a SEQUENCE OF. Each
 * element codes itself between the call that opens the sequence and the finishedBy call that
 * closes it with the same number. print and toString produce the same indented text form, the
 * second by printing into an in-memory stream.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSupChnnFreqPairList extends java.util.Vector implements FStruct {

    public QAsnSupChnnFreqPairList() {
    }

    /**
     * Element references are copied as they are, so both lists point at the same pairs; an element
     * of any other type in arg throws ClassCastException at the cast.
     */
    public QAsnSupChnnFreqPairList(QAsnSupChnnFreqPairList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnSupChnnFreqPair) e.nextElement());
        } // end of for
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSupChnnFreqPair) (QAsnSupChnnFreqPair) e.nextElement()).serialize(enc);
        } // end of for
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoding appends, so call this on an empty list to get exactly the encoded elements.
        while (! dec.finishedBy(seq_of_nr)) {
            QAsnSupChnnFreqPair tmp = new QAsnSupChnnFreqPair();
            tmp.deserialize(dec);
            addElement(tmp);
        } // end of while
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (! nonePrinted) {
               os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
                (( (QAsnSupChnnFreqPair) e.nextElement())).print(os, indent + 2);
                // A newline follows only the last element; each earlier one is followed by the ','
                // line printed at the top of the next turn.
                if (! e.hasMoreElements()) {
                   os.println();
                }
        } // end of for
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
