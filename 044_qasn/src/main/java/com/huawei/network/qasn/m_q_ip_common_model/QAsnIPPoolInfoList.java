/*
 * Keeps an ordered, growable list of QAsnIPPoolInfo records and carries it through an Encoder and
 * Decoder as a sequence-of, with an indented text dump. serialize opens a sequence-of, asks each
 * record to encode itself, then closes with finishedBy on the returned number. deserialize adds
 * records until the same number reports the end. print and toString share one layout.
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

public class QAsnIPPoolInfoList extends Vector implements FStruct {
    /**
     * Default constructor.
     */
    public QAsnIPPoolInfoList() {
    }

    /**
     * Copy constructor; the elements themselves are shared, not copied.
     * @param arg the object to be copied.
     */
    public QAsnIPPoolInfoList(QAsnIPPoolInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // The cast throws ClassCastException for any element that is not a QAsnIPPoolInfo.
            addElement((QAsnIPPoolInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnIPPoolInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded records are appended to whatever the list already holds. The loop's finishedBy
        // test is the only closing call made for this sequence-of.
        while (!dec.finishedBy(seq_of_nr)) {
            // A fresh record keeps -1 in any int field the decoder returns null for.
            QAsnIPPoolInfo tmp = new QAsnIPPoolInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma closes each earlier element's line and only the last element gets a plain
            // newline. Two records at indent 0 print as the header, "  a,", "  b" and "}".
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int i=0; i<(indent + 2); ++i) os.print(' ');
            ((QAsnIPPoolInfo)e.nextElement()).print(os, indent + 2);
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
