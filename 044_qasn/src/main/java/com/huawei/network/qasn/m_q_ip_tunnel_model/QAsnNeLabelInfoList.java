/*
 * Keeps an ordered list of QAsnNeLabelInfo entries in Vector storage and encodes it as one
 * sequence-of, with each element encoding itself between the open and close calls on the Encoder.
 * The order in the Vector is the order written out, the order deserialize rebuilds and the order
 * print shows.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeLabelInfoList extends Vector implements FStruct {

    public QAsnNeLabelInfoList() {}

    /**
     * Shallow copy: the new list refers to the same element objects as arg, in the same order, so
     * a change made to an element through one list shows in the other.
     */
    public QAsnNeLabelInfoList(QAsnNeLabelInfoList arg)
    {
        final Enumeration e = arg.elements();
        while(e.hasMoreElements())
        {
            QAsnNeLabelInfo tmp = ( QAsnNeLabelInfo)e.nextElement();
            addElement((QAsnNeLabelInfo) (QAsnNeLabelInfo)tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((QAsnNeLabelInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until the decoder reports that the sequence-of opened above is used up; decoded
        // entries are appended after any already in the list.
        for (; !dec.finishedBy(seq_of_nr);) {
            QAsnNeLabelInfo tmp = new QAsnNeLabelInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnNeLabelInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
