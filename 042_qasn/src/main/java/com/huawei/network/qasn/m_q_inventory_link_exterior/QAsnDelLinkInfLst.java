/*
 * Holds an ordered list of QAsnDelLinkInf entries and converts it to and from an encoded
 * sequence-of, plus an indented text form. serialize opens the sequence-of, lets each entry encode
 * itself in list order, and closes it with the number returned by the opening call. deserialize
 * builds one QAsnDelLinkInf per entry until the decoder reports that sequence finished. print
 * nests each entry two spaces deeper, and toString captures print(os, 0).
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDelLinkInfLst extends Vector implements FStruct {

    public QAsnDelLinkInfLst() {
    }

    /**
     * Shallow copy: the same QAsnDelLinkInf objects end up in both lists. An element that is not a
     * QAsnDelLinkInf throws ClassCastException.
     */
    public QAsnDelLinkInfLst(QAsnDelLinkInfLst arg) {
        Enumeration _enum = arg.elements();
        while (_enum.hasMoreElements()) {
            addElement((QAsnDelLinkInf) _enum.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration _enum = elements();
        while (_enum.hasMoreElements()) {
            ((QAsnDelLinkInf) _enum.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are appended after any already held, so decoding into a non-empty list keeps the
        // earlier entries first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDelLinkInf tmp = new QAsnDelLinkInf();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration _enum = elements();
        while (_enum.hasMoreElements()) {
            if (!none_printed) {
                os.println(',');
            }
            none_printed = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnDelLinkInf) _enum.nextElement()).print(os, indent + 2);
            if (!_enum.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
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
