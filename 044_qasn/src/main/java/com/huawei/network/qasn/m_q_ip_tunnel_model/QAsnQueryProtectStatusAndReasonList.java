/*
 * Keeps QAsnQueryProtectStatusAndReason results in a Vector and moves them to and from an encoded
 * sequence-of. Each element does its own encoding, decoding and printing, in list order.
 * deserialize keeps appending new elements until the decoder signals that the sequence has ended.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryProtectStatusAndReasonList
        extends java.util.Vector implements FStruct {

    public QAsnQueryProtectStatusAndReasonList() {
    }

    /**
     * Copies references, not elements: both lists then hold the same
     * QAsnQueryProtectStatusAndReason objects. A foreign element type in arg raises
     * ClassCastException.
     */
    public QAsnQueryProtectStatusAndReasonList(QAsnQueryProtectStatusAndReasonList arg) {
        /* Copy constructor */
        java.util.Enumeration e;

        e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnQueryProtectStatusAndReason) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must reach finishedBy after every element is serialized, to
        // close the sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnQueryProtectStatusAndReason) e.nextElement()).serialize(enc);

        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The end check comes before each element, so an empty encoded sequence leaves the list
        // unchanged. Otherwise each decoded element is appended after the current contents.
        while (!dec.finishedBy(seq_of_nr)) {
            // Each element starts from the no-arg constructor's defaults, including its own new
            // key object.
            QAsnQueryProtectStatusAndReason tmp = new QAsnQueryProtectStatusAndReason();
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
            // Commas go between elements only. For three elements, two comma lines are printed,
            // and the last element is followed by a plain newline.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnQueryProtectStatusAndReason) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // Closing brace at the caller's indent; no newline follows, so the caller decides the next
        // character.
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
