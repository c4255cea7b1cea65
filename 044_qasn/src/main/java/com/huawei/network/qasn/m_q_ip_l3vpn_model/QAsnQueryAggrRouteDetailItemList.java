/*
 * Holds an ordered list of QAsnQueryAggrRouteDetailItem values and encodes it as one sequence-of
 * container, with each element written in list order. Decoding builds a new item for each encoded
 * entry until the decoder reports the container finished, appending to the existing contents.
 * print and toString lay the items out one per indented block.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryAggrRouteDetailItemList extends Vector implements
        FStruct {
    public QAsnQueryAggrRouteDetailItemList() {
    }

    /**
     * The new list holds the same item objects as arg, not copies of them.
     */
    public QAsnQueryAggrRouteDetailItemList(QAsnQueryAggrRouteDetailItemList arg) {
        for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnQueryAggrRouteDetailItem) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (final Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnQueryAggrRouteDetailItem) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnQueryAggrRouteDetailItem tmp = new QAsnQueryAggrRouteDetailItem();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * A comma is printed before every element except the first, and a newline follows the last
     * one. For two items at indent 0 this gives the header, "  item1,", "  item2" and "}". An
     * empty list prints only the header line and "}".
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (final Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnQueryAggrRouteDetailItem) e.nextElement()).print(os,
                    indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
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
