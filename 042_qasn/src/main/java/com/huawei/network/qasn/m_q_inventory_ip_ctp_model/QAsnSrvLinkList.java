/*
 * Holds an ordered list of QAsnSrvLink elements and converts it to and from the fstru encoding as
 * a SEQUENCE OF. serialize opens a sequence-of, writes each element in list order and closes with
 * the number the open returned. deserialize mirrors this, reading elements until the decoder
 * reports that sequence finished. print and toString render the same elements as indented text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSrvLinkList extends Vector implements FStruct {
    public QAsnSrvLinkList() {
        super();
    }

    /**
     * Copies element references only, so the new list holds the same QAsnSrvLink objects as arg
     * and a change to one element shows through both lists; a null arg throws
     * NullPointerException.
     */
    public QAsnSrvLinkList(
            QAsnSrvLinkList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSrvLink) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws
            FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSrvLink) e.nextElement()).serialize(enc);
        }
        // The number from serializeSequenceOf must be handed back here so the encoder closes the
        // sequence this call opened.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws
            FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends to whatever the list already holds, so decoding into a non-empty list keeps the
        // old elements in front; an empty encoded sequence leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSrvLink tmp;
            tmp = new QAsnSrvLink();
            tmp.deserialize(dec);
            addElement(tmp);
        } // while
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The separator goes before every element but the first, so two elements print as
            // first, comma and newline, second, newline, then the brace.
            if (!nonePrinted) {
                os.println(',');
            } // !first
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            } // for i
            ((QAsnSrvLink) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            } // last one
        } // while
        // With no elements, the opening line is followed straight by the indent and the closing
        // brace.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        } // for i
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
