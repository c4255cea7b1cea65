/*
 * Stores QAsnProtectionGroupResult entries in a Vector. It converts them to and from an encoded
 * sequence-of by delegating each element, in list order, to that type's serialize and deserialize.
 * print nests each element's own printout inside a braced block.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProtectionGroupResultList extends java.util.Vector
        implements FStruct {

    public QAsnProtectionGroupResultList() {
    }

    /**
     * The new list refers to the same element objects as arg, not copies. A
     * non-QAsnProtectionGroupResult element raises ClassCastException.
     */
    public QAsnProtectionGroupResultList(QAsnProtectionGroupResultList arg) {
        /* Copy constructor */
        java.util.Enumeration e;

        e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnProtectionGroupResult) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_of_nr identifies the opened sequence-of and must be handed to finishedBy after the
        // last element is written.
        int seq_of_nr = enc.serializeSequenceOf();

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnProtectionGroupResult) e.nextElement()).serialize(enc);

        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass creates a new element with the no-arg constructor and decodes into it.
        // Elements are appended after any existing contents until finishedBy reports the end, so
        // an empty sequence adds none.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnProtectionGroupResult tmp = new QAsnProtectionGroupResult();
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
            // A separating comma line is printed before each element after the first, so no comma
            // follows the last element.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnProtectionGroupResult) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a trailing newline, so the closing brace starts on its
            // own line.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // The brace aligns with the caller's indent, while elements sit two spaces deeper.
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
