/*
 * Holds an ordered, growable list of QAsnLinkPortIndexAndRes entries and converts it to and from
 * an encoded SEQUENCE OF. serialize writes each element in list order between serializeSequenceOf
 * and finishedBy. deserialize decodes a new element on each pass until finishedBy returns true,
 * appending each one to the list. print lists the entries comma-separated inside a braced block,
 * and toString returns that text.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLinkPortIndexAndResList extends Vector implements FStruct {
    public QAsnLinkPortIndexAndResList() {
    }

    /**
     * This copy is shallow: the new list refers to the same QAsnLinkPortIndexAndRes objects as
     * arg.
     */
    public QAsnLinkPortIndexAndResList(QAsnLinkPortIndexAndResList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnLinkPortIndexAndRes)e.nextElement());
        }
    }

    /**
     * Each element must be a QAsnLinkPortIndexAndRes, or the cast throws. An empty list is encoded
     * as an empty sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnLinkPortIndexAndRes)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test, so zero elements means zero passes. New elements are
        // added after any entries already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnLinkPortIndexAndRes tmp;
            tmp = new QAsnLinkPortIndexAndRes();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * The separator is printed before every entry except the first, and a newline only after the
     * last one. An empty list prints just the opening line and the closing brace.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnLinkPortIndexAndRes)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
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
