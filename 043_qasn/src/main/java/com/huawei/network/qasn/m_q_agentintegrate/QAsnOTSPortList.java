/*
 * Holds a SEQUENCE OF whose elements are QAsnWDMPortList objects, kept in a raw Vector. serialize
 * writes the elements in Vector order inside one sequence-of, and deserialize rebuilds them by
 * reading elements until the decoder reports that sequence-of finished. print lays the elements
 * out one per line, separated by commas.
 */
package com.huawei.network.qasn.m_q_agentintegrate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTSPortList extends Vector implements FStruct {

    public QAsnOTSPortList() {
    }

    /**
     *  The copy constructor.
     */
    public QAsnOTSPortList(QAsnOTSPortList arg) {
        // Adds the same element objects as arg, so both lists share their elements. Any element
        // that is not a QAsnWDMPortList makes the cast throw ClassCastException.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((QAsnWDMPortList) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // Each element is cast on encoding as well, so the Vector must hold only QAsnWDMPortList
        // objects.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnWDMPortList)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy both tests for and consumes the end of the sequence-of, so an empty encoding
        // adds nothing; elements are appended after any already present.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnWDMPortList tmp = new QAsnWDMPortList();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and newline, and only the last one gets a plain newline.
     * Two elements at indent 0 print as the header, "  A,", "  B", then "}"; an empty list prints
     * the header followed directly by the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        int ii;

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) { os.println(','); }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnWDMPortList) e.nextElement()).print(os, indent + 2);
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
        print (os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

} // class QAsnOTSPortList
