/*
 * Keeps an ordered list of extended-community records and encodes it as one fstru SEQUENCE OF,
 * with each record serializing itself between the opening call and finishedBy. deserialize
 * rebuilds the records one by one until the decoder closes the sequence, and print and toString
 * give an indented text form.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPExtendCommList extends java.util.Vector
        implements FStruct {

    public QAsnBGPExtendCommList() {
    }

    // copy constructor
    public QAsnBGPExtendCommList(final QAsnBGPExtendCommList arg) {
        // Shares the source's record objects rather than copying each record, so a change to a
        // record shows in both lists.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnBGPExtendComm) e.nextElement());
        }
    }

    public void serialize(final Encoder enc)
            throws FStruException {
        // The number returned here identifies this sequence and must be passed to finishedBy after
        // the last record.
        final int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnBGPExtendComm) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh record, so any field the decoder gives no value for stays at
        // -1; new records are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnBGPExtendComm tmp = new QAsnBGPExtendComm();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnBGPExtendComm) e.nextElement()).print(os, indent + 2);
            // The last record gets a line break instead of a comma, so the closing brace starts
            // its own line.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
};
