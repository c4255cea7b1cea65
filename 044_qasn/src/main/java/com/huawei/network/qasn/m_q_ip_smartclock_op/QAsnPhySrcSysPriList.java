package com.huawei.network.qasn.m_q_ip_smartclock_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnPhySrcSysPri held in a raw Vector; every element must be a QAsnPhySrcSysPri, or
 * the casts in serialize and print throw ClassCastException.
 */
public class QAsnPhySrcSysPriList extends Vector implements FStruct {

    // Default constructor
    public QAsnPhySrcSysPriList() {
    }

    // copy constructor
    public QAsnPhySrcSysPriList(QAsnPhySrcSysPriList it) {
        Enumeration enumera = it.elements();
        while (enumera.hasMoreElements()) {
            // Shallow copy: the new list holds the same element objects, so a change to an element
            // shows in both lists.
            addElement((QAsnPhySrcSysPri) enumera.nextElement());
        }
    }

    // method to encode an object to a given encoder
    public void serialize(Encoder enc) throws FStruException {
        // An empty list still writes an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration enumera = elements();
        while (enumera.hasMoreElements()) {
            ((QAsnPhySrcSysPri) enumera.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    // method to decode an object using the given decoder
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Here finishedBy both tests for the end and closes the container, so an empty SEQUENCE OF
        // makes no elements; the loop runs until the decoder reports the end.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPhySrcSysPri tmp = new QAsnPhySrcSysPri();
            tmp.deserialize(dec);
            // Elements are appended, so decoding into a list that isn't empty keeps the old
            // entries in front of the new ones.
            addElement(tmp);
        }
    }

    // print this object to the given output stream
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration enumera = elements();
        while (enumera.hasMoreElements()) {
            // A comma goes before every element but the first, and a newline only after the last,
            // giving entries one per line with no trailing comma.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPhySrcSysPri) enumera.nextElement()).print(os, indent + 2);
            if (!enumera.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    // print this object to the given output stream
    public void print(PrintStream os) {
        print(os, 0);
    }

    // this method makes a printable string out of this object
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

} /* QAsnPhySrcSysPriList */
