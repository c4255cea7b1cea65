/*
 * Ordered list of network entries in a raw Vector, encoded as a sequence-of in which each entry
 * writes its own sequence. deserialize reads entries until the decoder reports the sequence-of
 * finished and appends each new one after the existing contents. print and toString render the
 * entries comma-separated between braces, two spaces deeper than the list itself.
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

public class QAsnNetworkList extends Vector implements FStruct {

    // *Constructor *//
    public QAsnNetworkList() {

    }

    // * copy constructor *//
    public QAsnNetworkList(QAsnNetworkList arg) {

        QAsnNetwork tmp;

        // Adds each element reference of arg in order; entries are not rebuilt through the
        // QAsnNetwork copy constructor.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {

            // Throws ClassCastException if arg holds an object that is not a QAsnNetwork.
            tmp = (QAsnNetwork) e.nextElement();

            addElement(tmp);
        }

    }

    // * encode begin *//
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnNetwork tmp;

        Enumeration e = this.elements();

        while (e.hasMoreElements()) {

            tmp = (QAsnNetwork) e.nextElement();

            tmp.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    // * decode begin *//
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        QAsnNetwork tmp;

        // The finish check runs before each entry, so zero entries in the stream add nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnNetwork();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    // * print begin *//
    public void print(PrintStream os, int indent) {

        QAsnNetwork tmp;

        int ii;

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            // For one entry at indent 2, the output is the header line, four spaces, the entry, a
            // newline, two spaces and "}".
            if (!nonePrinted) os.println(',');

            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            tmp = (QAsnNetwork) e.nextElement();

            tmp.print(os, indent + 2);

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
        // Builds the text in memory through print at indent 0; closing the PrintStream flushes it
        // before conversion with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
