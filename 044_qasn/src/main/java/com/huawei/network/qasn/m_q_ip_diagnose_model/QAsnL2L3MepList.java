/*
 * Keeps an ordered list of full QAsnL2L3Mep records on a raw Vector and encodes it as a single
 * sequence-of, with each record encoded in turn as its own nested sequence. deserialize keeps
 * decoding new records and appending them until the decoder says the sequence-of has ended, so any
 * elements already present remain in front. print lays the records out as a comma-separated block
 * inside braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Vector is untyped, so anything can be stored, but every reader here casts to QAsnL2L3Mep and
 * fails with ClassCastException on other objects.
 */
public class QAsnL2L3MepList extends Vector implements FStruct {

    /**
     * Construct QAsnL2L3MepList with default values
     */
    public QAsnL2L3MepList() {
    }

    /**
     * Copy constructor; the elements are shared with the source list
     */
    public QAsnL2L3MepList(QAsnL2L3MepList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnL2L3Mep) e.nextElement());
        }
    }

    /**
     * @see net.quarania.fstru.FStruct
     * @param enc
     * @throws FStruException
     */
    public void serialize(Encoder enc)
            throws FStruException {
        // Records are encoded in Vector order, each opening and closing its own nested sequence
        // inside this sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnL2L3Mep qAsnL2L3Mep = null;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            qAsnL2L3Mep = (QAsnL2L3Mep) e.nextElement();
            qAsnL2L3Mep.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * @see net.quarania.fstru.FStruct
     * @param dec
     * @throws FStruException
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop stops once finishedBy returns true. Each pass creates a new record, so decoded
        // elements never alias one another.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnL2L3Mep tmp = new QAsnL2L3Mep();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * @see net.quarania.fstru.FStruct
     */
    public void print(PrintStream os, int indent) {
        // A comma goes between elements and a newline after the last one. For one element, the
        // output is the header, the indented record and the brace at indent; for none, just the
        // header and the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        QAsnL2L3Mep qAsnL2L3Mep = null;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            qAsnL2L3Mep = (QAsnL2L3Mep) e.nextElement();
            qAsnL2L3Mep.print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * @see net.quarania.fstru.FStruct
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Retrieves a <code>String</code> showing the contents of the structure
     * @return String
     */
    public String toString() {
        // print output is collected in memory, flushed by close, and turned into a String in the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
