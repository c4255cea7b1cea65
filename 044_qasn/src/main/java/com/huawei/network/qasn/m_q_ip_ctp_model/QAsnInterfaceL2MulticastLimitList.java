/*
 * Ordered collection of multicast-limit records, encoded as one sequence-of, with each element
 * handling its own serialize and deserialize in index order. print lays out the elements separated
 * by commas, at an indent two deeper than the list's.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInterfaceL2MulticastLimitList extends Vector implements FStruct {

    public QAsnInterfaceL2MulticastLimitList() {
    }

    /**
     * The new list refers to the same record objects as the source. Every source element must be a
     * QAsnInterfaceL2MulticastLimit, or the cast throws ClassCastException.
     */
    public QAsnInterfaceL2MulticastLimitList(QAsnInterfaceL2MulticastLimitList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnInterfaceL2MulticastLimit) e.nextElement());
        }
    } // copy constructor

    /**
     * Every element is cast before encoding, so an object of another type added through the raw
     * Vector methods makes serialize throw ClassCastException partway through the sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnInterfaceL2MulticastLimit tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnInterfaceL2MulticastLimit) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop asks the decoder before each record, so zero records add no elements, and any
        // existing elements stay ahead of the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnInterfaceL2MulticastLimit tmp = new QAsnInterfaceL2MulticastLimit();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * An empty list prints the header line and then the closing brace at indent. Otherwise each
     * element is printed at indent + 2, and only the last is followed by a newline.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        QAsnInterfaceL2MulticastLimit tmp;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < (indent + 2); ii++) os.print(' ');
            tmp = (QAsnInterfaceL2MulticastLimit) e.nextElement();
            tmp.print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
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
    } // toString
}
