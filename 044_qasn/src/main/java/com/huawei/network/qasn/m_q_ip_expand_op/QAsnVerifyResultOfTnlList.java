/*
 * Keeps an ordered, growable list of tunnel check results and encodes it as a sequence-of, with
 * each element writing itself in turn. Decoding builds new elements until the decoder reports the
 * end of the sequence-of.
 */
package com.huawei.network.qasn.m_q_ip_expand_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyResultOfTnlList extends java.util.Vector implements FStruct {
    public QAsnVerifyResultOfTnlList() {
        super();
    }

    /**
     * Only references are copied, so both lists share the same result objects; an element of
     * another type throws ClassCastException at the cast.
     */
    public QAsnVerifyResultOfTnlList(final QAsnVerifyResultOfTnlList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnVerifyResultOfTnl) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnVerifyResultOfTnl) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy also serves as the loop test and is asked before each element, so an empty
        // sequence-of adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVerifyResultOfTnl tmp = new QAsnVerifyResultOfTnl();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE OF --");
        boolean nonePrinted = true;
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma and newline go before every element except the first, and only a newline
            // after the last. An empty list prints the header and then the brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnVerifyResultOfTnl) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = null;
        ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
