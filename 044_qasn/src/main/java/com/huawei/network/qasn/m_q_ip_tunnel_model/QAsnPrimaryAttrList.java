/*
 * Keeps an ordered, growable list of QAsnPrimaryAttr entries and encodes it as a sequence-of, with
 * each element written by its own serialize in list order. deserialize appends decoded elements
 * until the decoder reports the end of the sequence. print lays the elements out as nested blocks
 * inside one pair of braces.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPrimaryAttrList extends java.util.Vector
        implements FStruct {

    public QAsnPrimaryAttrList() {
    }

    /**
     * Adds the same element objects held by arg rather than copies, so a change to an element
     * shows through both lists. Any element that is not a QAsnPrimaryAttr raises
     * ClassCastException.
     */
    public QAsnPrimaryAttrList(QAsnPrimaryAttrList arg) {
        /* Copy constructor */
        java.util.Enumeration e;

        e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnPrimaryAttr) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_of_nr marks the opened sequence-of. Every element is written before finishedBy
        // closes it.
        int seq_of_nr = enc.serializeSequenceOf();

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPrimaryAttr) e.nextElement()).serialize(enc);

        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty sequence adds nothing. Decoded
        // elements are appended after any existing contents.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPrimaryAttr tmp = new QAsnPrimaryAttr();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        java.util.Enumeration e;

        e = elements();
        while (e.hasMoreElements()) {
            // The comma and newline are printed before every element except the first. With two
            // elements, the output is: header line, element, comma line, element, newline, brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPrimaryAttr) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // With no elements, only the header line and this brace are printed.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public java.lang.String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
