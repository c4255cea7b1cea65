/*
 * Keeps an ordered list of QAsnFlowModel elements and encodes it as a sequence-of, with each
 * element written and read by its own serialize and deserialize in list order. print and toString
 * give the text form, with each element indented two spaces more than the list.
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

public class QAsnFlowModelList extends Vector implements FStruct {

    public QAsnFlowModelList() {
    }

    /**
     * Adds the same element objects that arg holds, so a change made to an element is seen through
     * both lists.
     */
    public QAsnFlowModelList(final QAsnFlowModelList arg) {
        for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnFlowModel) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr;

        // The number from serializeSequenceOf must reach finishedBy after the last element so the
        // encoder can close the sequence-of.
        seq_of_nr = enc.serializeSequenceOf();
        for (final Enumeration e = this.elements(); e.hasMoreElements();) {
            final QAsnFlowModel tmp_elem = (QAsnFlowModel) e.nextElement();
            tmp_elem.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy reports whether the sequence-of is used up. Decoded elements are
        // appended, in encoded order, after any elements the list already holds; an empty encoding
        // adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnFlowModel tmp_elem = new QAsnFlowModel();
            tmp_elem.deserialize(dec);
            this.addElement(tmp_elem);
        }
    }

    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (final Enumeration e = this.elements(); e.hasMoreElements();) {
            // A comma and newline go before every element except the first, and a newline follows
            // the last. With two elements at indent 0, the output is the header, two element lines
            // indented by 2, then the brace. An empty list prints only the header and the brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnFlowModel) e.nextElement()).print(os, indent + 2);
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
        this.print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
