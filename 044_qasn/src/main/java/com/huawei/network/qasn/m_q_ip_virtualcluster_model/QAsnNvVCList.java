/*
 * Holds an ordered sequence of QAsnNvVC records and converts it to and from an fstru SEQUENCE OF,
 * and also to indented text. serialize writes each element in Vector order inside one sequence.
 * deserialize builds and appends a new QAsnNvVC per encoded item until the decoder reports the
 * end. print and toString follow the same element order.
 */
package com.huawei.network.qasn.m_q_ip_virtualcluster_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNvVCList extends Vector implements FStruct {
    public QAsnNvVCList() {
        super();
    }

    /**
     * Only the list is new. Its elements are the very QAsnNvVC objects held by arg, so an edit to
     * one shows through both lists.
     */
    public QAsnNvVCList(QAsnNvVCList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNvVC) ((QAsnNvVC) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        // The update clause serializes each element in turn. An element of any other type throws
        // ClassCastException at the cast.
        for (Enumeration e = elements(); e.hasMoreElements(); ((QAsnNvVC) e.nextElement()).serialize(enc))
            ;

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each item is decoded into a new QAsnNvVC whose optional fields start null, so parts
        // missing from the encoding stay null. Items are appended after any existing elements.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNvVC tmp = new QAsnNvVC();
            tmp.deserialize(dec);
            addElement(tmp);
        }

        return;
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println(("{ -- SEQUENCE OF --"));

        for (Enumeration e = elements(); e.hasMoreElements();) {
            // The ',' separator is printed before every element except the first, which keeps a
            // trailing comma off the last element.
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            QAsnNvVC obj = (QAsnNvVC) e.nextElement();
            obj.print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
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
