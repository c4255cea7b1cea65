/*
 * Holds QAsnRSVPTnlPair entries in a Vector and encodes them as one sequence-of, serializing each
 * element in turn. Decoding appends newly built elements until the decoder reports the end of the
 * sequence. print shows each element's own block two spaces deeper than the surrounding braces.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRSVPTnlPairList extends java.util.Vector implements FStruct {

    public QAsnRSVPTnlPairList() {
    }

    /**
     * The copy shares element objects with arg. Each element must be a QAsnRSVPTnlPair, or the
     * cast throws ClassCastException.
     */
    public QAsnRSVPTnlPairList(QAsnRSVPTnlPairList arg) {
        /* Copy constructor */
        java.util.Enumeration e;

        e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnRSVPTnlPair) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_of_nr opens the sequence-of that finishedBy closes after the loop.
        int seq_of_nr = enc.serializeSequenceOf();

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnRSVPTnlPair) e.nextElement()).serialize(enc);

        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Checked before each element, so zero elements are read when the sequence is empty. New
        // elements land after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnRSVPTnlPair tmp = new QAsnRSVPTnlPair();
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
            // Separators come before every element except the first, so a single element prints as
            // header, element, newline, brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnRSVPTnlPair) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // The brace is indented by the caller's level only, aligning it with the level where the
        // list itself was printed.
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
