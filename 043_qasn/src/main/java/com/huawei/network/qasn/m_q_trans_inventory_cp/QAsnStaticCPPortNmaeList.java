/*
 * Stores QAsnStaticCPPortNmae entries in a Vector and encodes them as a SEQUENCE OF, with each
 * element written and read through its own serialize and deserialize. The Vector holds raw
 * Objects, so every element must be a QAsnStaticCPPortNmae, or the casts in serialize, print and
 * the copy constructor throw ClassCastException.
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

public class QAsnStaticCPPortNmaeList extends Vector implements FStruct {

    public QAsnStaticCPPortNmaeList() {
    }

    /**
     * Shallow copy: the new list holds the same element objects as arg, so a change made to an
     * element through one list shows in the other.
     */
    public QAsnStaticCPPortNmaeList(final QAsnStaticCPPortNmaeList arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnStaticCPPortNmae) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The returned number must reach finishedBy after the last element so the SEQUENCE OF is
        // closed.
        final int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnStaticCPPortNmae) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Decoded
        // elements are appended after any already in the list rather than replacing them.
        for (int seq_of_nr = dec.deserializeSequenceOf(); !dec.finishedBy(seq_of_nr);) {
            final QAsnStaticCPPortNmae tmp = new QAsnStaticCPPortNmae();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Puts a comma and line break between entries and a line break after the last one. An empty
     * list prints only the header line and the closing brace at indent.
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
            ((QAsnStaticCPPortNmae) e.nextElement()).print(os, indent + 2);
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
