/*
 * Keeps QAsnStaticPortInfo entries in a Vector and encodes them as a SEQUENCE OF, handing each
 * element's encoding, decoding and printing to QAsnStaticPortInfo. The Vector is raw, so every
 * element must be a QAsnStaticPortInfo, or the casts in serialize, print and the copy constructor
 * throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStaticPortInfoList extends Vector implements FStruct {

    public QAsnStaticPortInfoList() {
    }

    /**
     * Shallow copy: elements are shared with arg, so a change to one QAsnStaticPortInfo shows in
     * both lists.
     */
    public QAsnStaticPortInfoList(final QAsnStaticPortInfoList arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnStaticPortInfo) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number from serializeSequenceOf must be passed to finishedBy after the last element
        // so the SEQUENCE OF is closed.
        final int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnStaticPortInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        // The loop checks finishedBy before each element, so zero elements add nothing. New
        // entries go after any existing ones, so call this on an empty list to hold only the
        // decoded data.
        for (int seq_of_nr = dec.deserializeSequenceOf(); !dec.finishedBy(seq_of_nr);) {
            final QAsnStaticPortInfo tmp = new QAsnStaticPortInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * For two entries at indent 0, the output is: the header line, the first entry two spaces in,
     * a comma line, the second entry, a line break, then the closing brace. An empty list gives
     * just the header and the brace.
     */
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
            ((QAsnStaticPortInfo) e.nextElement()).print(os, indent + 2);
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

    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
