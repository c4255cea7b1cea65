/*
 * Keeps an ordered list of QAsnTTPRoundTripDelayInfo entries and converts it to and from an
 * encoded SEQUENCE OF. Each entry codes its own index and optional fields between the opening call
 * and finishedBy. print shows the entries as an indented, comma-separated block, and toString
 * returns that block.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTTPRoundTripDelayInfoList extends java.util.Vector implements FStruct {

    public QAsnTTPRoundTripDelayInfoList() {
    }

    /**
     * This is a shallow copy: the entries themselves are shared with arg, unlike
     * QAsnTTPRoundTripDelayInfo's own copy constructor, which rebuilds its index.
     */
    public QAsnTTPRoundTripDelayInfoList(QAsnTTPRoundTripDelayInfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnTTPRoundTripDelayInfo) e.nextElement());
        } // end of for
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnTTPRoundTripDelayInfo) (QAsnTTPRoundTripDelayInfo) e.nextElement()).serialize(enc);
        } // end of for
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each loop turn decodes into a fresh entry, so its optional fields start null; entries
        // are appended after any existing ones.
        while (! dec.finishedBy(seq_of_nr)) {
            QAsnTTPRoundTripDelayInfo tmp = new QAsnTTPRoundTripDelayInfo();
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
            // Only the space print repeats; each entry is printed at indent + 2, and the last one
            // is followed by a newline before the indented '}'.
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
                (( (QAsnTTPRoundTripDelayInfo) e.nextElement())).print(os, indent + 2);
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
