/*
 * Keeps an ordered list of QAsnVplsPwApsPgAttr records and moves it to and from an Encoder or
 * Decoder as one sequence-of. serialize opens the sequence, has each element write itself in
 * vector order, then closes it with the encoder's sequence number. deserialize reads new elements
 * until the decoder says that sequence is finished. print and toString give an indented text form
 * of the same contents.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsPwApsPgAttrList extends Vector implements FStruct {

    public QAsnVplsPwApsPgAttrList() {
    }

    /**
     * The new list gets pvalue's element references, not new records, so a change to an element
     * shows in both lists; an element of another type throws ClassCastException.
     */
    public QAsnVplsPwApsPgAttrList(QAsnVplsPwApsPgAttrList pvalue) {
        Enumeration e = pvalue.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnVplsPwApsPgAttr) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        QAsnVplsPwApsPgAttr tmp;

        while (e.hasMoreElements()) {
            tmp = (QAsnVplsPwApsPgAttr) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each decoded record is appended, so decoding into a non-empty list keeps its old
        // entries, and an empty encoded sequence adds none.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVplsPwApsPgAttr tmp = new QAsnVplsPwApsPgAttr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        QAsnVplsPwApsPgAttr tmp;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;

            for (ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }

            tmp = (QAsnVplsPwApsPgAttr) e.nextElement();
            tmp.print(os, indent + 2);

            // A comma and newline separate elements, and only the last one is followed by a bare
            // newline, so the closing brace sits on its own line at the caller's indent.
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }

        for (ii = 0; ii < (indent); ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
