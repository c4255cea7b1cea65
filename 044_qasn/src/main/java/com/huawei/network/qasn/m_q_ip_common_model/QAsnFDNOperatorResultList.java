/*
 * Keeps an ordered, growable list of QAsnFDNOperatorResult elements and moves it to and from an
 * Encoder and Decoder as a sequence-of, with an indented text dump. serialize opens a sequence-of,
 * hands each element to its own serialize, and closes with finishedBy on the number the opening
 * call returned; deserialize mirrors this with the Decoder. print lays the elements out one per
 * indented block, and toString captures that same output as a String.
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

public class QAsnFDNOperatorResultList extends Vector implements FStruct {
    /**
     * Default constructor.
     */
    public QAsnFDNOperatorResultList() {
    }

    /**
     * Copy constructor; the elements themselves are shared, not copied.
     * @param arg the object to be copied.
     */
    public QAsnFDNOperatorResultList(QAsnFDNOperatorResultList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // The cast means copying fails with ClassCastException if arg holds any element of
            // another type.
            addElement((QAsnFDNOperatorResult)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnFDNOperatorResult)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after whatever the list already holds. The loop ends when
        // finishedBy reports this sequence-of consumed, so no closing call follows it.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnFDNOperatorResult tmp = new QAsnFDNOperatorResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma ends the previous element's line before every element but the first, and a
            // bare newline follows only the last. Two elements at indent 0 therefore print as the
            // header, "  a,", "  b" and "}", while an empty list prints just the header and then
            // "}".
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int i=0; i<(indent + 2); ++i) os.print(' ');
            ((QAsnFDNOperatorResult)e.nextElement()).print(os, indent + 2);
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
