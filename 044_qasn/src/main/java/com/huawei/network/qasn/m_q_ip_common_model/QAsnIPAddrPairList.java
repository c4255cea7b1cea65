/*
 * Keeps an ordered, growable list of QAsnIPAddrPair elements and carries it through an Encoder and
 * Decoder as a sequence-of, with an indented text dump. Encoding opens a sequence-of, lets each
 * pair write itself, and closes with finishedBy on the opening number. Decoding reads pairs until
 * that sequence-of is exhausted. print and toString produce the same text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIPAddrPairList extends Vector implements FStruct {
    /**
     * Default constructor.
     */
    public QAsnIPAddrPairList() {
    }

    /**
     * Copy constructor; the elements themselves are shared, not copied.
     * @param arg the object to be copied.
     */
    public QAsnIPAddrPairList(QAsnIPAddrPairList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // Only the list is new; the cast throws ClassCastException if arg holds a non-pair
            // element.
            addElement((QAsnIPAddrPair)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnIPAddrPair)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Pairs are appended to the existing contents. The loop ends once finishedBy reports the
        // sequence-of consumed, and that call doubles as the close.
        while (!dec.finishedBy(seq_of_nr)) {
            // Each pair starts with neID -1, which it keeps if the decoder returns no integer for
            // it.
            QAsnIPAddrPair tmp = new QAsnIPAddrPair();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Items are separated by a comma and newline, and a bare newline follows only the
            // last. For one element at indent 2 the output is the header, four spaces, the element
            // and then "  }".
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int i=0; i<(indent + 2); ++i) os.print(' ');
            ((QAsnIPAddrPair)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int i = 0; i < indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
