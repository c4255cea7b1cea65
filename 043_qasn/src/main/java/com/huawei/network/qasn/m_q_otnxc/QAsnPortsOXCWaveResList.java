/*
 * Keeps an ordered list of QAsnPortsOXCWaveRes elements and turns it into an encoded SEQUENCE OF,
 * or rebuilds it from one, handling each element in list order. serialize and deserialize open the
 * sequence, pass the number they get back to finishedBy to close it, and let each element code
 * itself in between. print renders the same list as indented text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortsOXCWaveResList extends java.util.Vector implements FStruct {

    public QAsnPortsOXCWaveResList() {
    }

    /**
     * Copies references only, so both lists end up holding the same element objects in the same
     * order; an element of any other type in arg throws ClassCastException at the cast.
     */
    public QAsnPortsOXCWaveResList(QAsnPortsOXCWaveResList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnPortsOXCWaveRes) e.nextElement());
        } // end of for
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnPortsOXCWaveRes) (QAsnPortsOXCWaveRes) e.nextElement()).serialize(enc);
        } // end of for
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are appended until finishedBy reports the end, so anything already in the list
        // stays ahead of them.
        while (! dec.finishedBy(seq_of_nr)) {
            QAsnPortsOXCWaveRes tmp = new QAsnPortsOXCWaveRes();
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
            // Only os.print(' ') repeats here; the element is printed once after its indent, and a
            // newline follows just the last one, so an empty list prints the header line and then
            // '}'.
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
                (( (QAsnPortsOXCWaveRes) e.nextElement())).print(os, indent + 2);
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
