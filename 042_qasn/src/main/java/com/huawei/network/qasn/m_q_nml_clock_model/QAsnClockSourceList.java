/*
 * Keeps an ordered list of clock source records in a raw Vector and encodes it as a sequence-of.
 * serialize writes each element through its own serialize between opening and closing the
 * sequence-of, and deserialize appends decoded elements until the decoder reports the end. Each
 * method casts elements to QAsnClockSource, so any other element type fails with a
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnClockSourceList extends Vector implements FStruct {

    public QAsnClockSourceList() {
        super();
    }

    /**
     * Elements are added by reference, so this list and refValue share the same QAsnClockSource
     * objects.
     */
    public QAsnClockSourceList(final QAsnClockSourceList refValue) {
        super();
        Enumeration e = refValue.elements();
        QAsnClockSource val;
        while (e.hasMoreElements()) {
            val = (QAsnClockSource) e.nextElement();
            this.addElement(val);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnClockSource) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test, and decoded records are appended after any elements
        // already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnClockSource tmp = new QAsnClockSource();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and newline separate elements, and a newline follows the last one. An empty list
     * prints only the header line and then the closing brace after indent spaces.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnClockSource) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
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
