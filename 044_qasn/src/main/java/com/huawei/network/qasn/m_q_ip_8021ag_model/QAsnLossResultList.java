/*
 * Keeps an ordered list of QAsnLossResult elements and encodes it as a sequence-of, with each
 * element handled by its own serialize and deserialize in list order. print and toString give an
 * indented text form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLossResultList extends Vector implements FStruct {

    public QAsnLossResultList() {
    }

    /**
     * The new list holds the same element objects as arg, so a change made to an element is seen
     * through both lists.
     */
    public QAsnLossResultList(final QAsnLossResultList arg) {
        for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnLossResult) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number from serializeSequenceOf must reach finishedBy after the last element so the
        // encoder can close the sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();

        for (final Enumeration e = this.elements(); e.hasMoreElements();) {
            final QAsnLossResult tmp_elem = (QAsnLossResult) e.nextElement();
            tmp_elem.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Loops until finishedBy reports that the sequence-of is used up. Each element is appended
        // in encoded order after any elements already held, and an empty encoding adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnLossResult tmp_elem = new QAsnLossResult();
            tmp_elem.deserialize(dec);
            this.addElement(tmp_elem);
        }
    }

    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (final Enumeration e = this.elements(); e.hasMoreElements();) {
            // Elements after the first are preceded by a comma and newline, and the last element
            // is followed by a newline. An empty list prints only the header and the brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnLossResult) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
