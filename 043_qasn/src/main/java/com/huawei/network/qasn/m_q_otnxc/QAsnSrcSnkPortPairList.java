/*
 * Wraps an ordered list of QAsnSrcSnkPortPair elements and moves it to and from an encoded
 * SEQUENCE OF. Each pair serializes or deserializes itself, in list order, between the opening
 * call and the finishedBy call that takes back its number. print renders the list as a
 * brace-delimited block with comma-separated entries, and toString returns that block as a String.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSrcSnkPortPairList extends java.util.Vector implements FStruct {

    public QAsnSrcSnkPortPairList() {
    }

    /**
     * The new list holds the very same pair objects as arg, not copies, so an edit to a pair shows
     * through both lists.
     */
    public QAsnSrcSnkPortPairList(QAsnSrcSnkPortPairList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnSrcSnkPortPair) e.nextElement());
        } // end of for
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSrcSnkPortPair) (QAsnSrcSnkPortPair) e.nextElement()).serialize(enc);
        } // end of for
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before every read; pairs decoded here are added after whatever the
        // list already holds.
        while (! dec.finishedBy(seq_of_nr)) {
            QAsnSrcSnkPortPair tmp = new QAsnSrcSnkPortPair();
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
            // Only the space print repeats. With indent 0 and two pairs the output is: the header
            // line, two spaces, the first pair, a ',' line, two spaces, the second pair, a
            // newline, then '}'.
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
                (( (QAsnSrcSnkPortPair) e.nextElement())).print(os, indent + 2);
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
