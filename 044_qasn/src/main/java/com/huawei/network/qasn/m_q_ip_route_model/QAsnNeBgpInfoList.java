/*
 * Ordered list of per-element BGP records in a raw Vector, encoded as a sequence-of by calling
 * each record's own serialize in turn. deserialize decodes new records until the decoder reports
 * the sequence-of finished and appends them after any existing entries. print and toString show
 * the items comma-separated inside braces, one level deeper than the list.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeBgpInfoList extends Vector implements FStruct {
    //* Constructor *//
    public QAsnNeBgpInfoList() {

    }

    //* copy constructor *//
    public QAsnNeBgpInfoList(QAsnNeBgpInfoList arg) {

        QAsnNeBgpInfo tmp;

        // Appends each element reference from arg in order; no new QAsnNeBgpInfo objects are built
        // here.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {

            // Anything other than a QAsnNeBgpInfo in arg makes this cast throw ClassCastException.
            tmp = (QAsnNeBgpInfo) e.nextElement();

            addElement(tmp);
        }

    }

    //* encode begin *//
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnNeBgpInfo tmp;

        Enumeration e = this.elements();

        while (e.hasMoreElements()) {

            tmp = (QAsnNeBgpInfo) e.nextElement();

            // Each record writes its own sequence, nested inside this sequence-of.
            tmp.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    //* decode begin *//
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        QAsnNeBgpInfo tmp;

        // The end test comes first, so an empty sequence-of leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnNeBgpInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    //* print begin *//
    public void print(PrintStream os, int indent) {

        QAsnNeBgpInfo tmp;

        int ii;

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            // The comma is written before every item except the first, so no comma follows the
            // last item.
            if (!nonePrinted) os.println(',');

            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            tmp = (QAsnNeBgpInfo) e.nextElement();

            tmp.print(os, indent + 2);

            // Only the last item is followed by a newline, which puts the closing brace on its own
            // line.
            if (!e.hasMoreElements()) os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
