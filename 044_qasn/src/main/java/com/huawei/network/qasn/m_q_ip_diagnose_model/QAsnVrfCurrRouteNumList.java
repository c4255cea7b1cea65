/*
 * Keeps an ordered run of route-count records and encodes it as a SEQUENCE OF, each record coding
 * itself between the header and the closing finishedBy. Decoding appends new records until the
 * decoder reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrfCurrRouteNumList extends Vector implements FStruct {

    public QAsnVrfCurrRouteNumList() {
        super();
    }

    /**
     * Shares arg's record objects rather than copying them, so a change to one record shows in
     * both lists.
     */
    public QAsnVrfCurrRouteNumList(QAsnVrfCurrRouteNumList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement((QAsnVrfCurrRouteNum) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // header
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((QAsnVrfCurrRouteNum) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // header
        QAsnVrfCurrRouteNum tmp;

        int seq_of_nr = dec.deserializeSequenceOf();

        // Stops as soon as finishedBy reports the end, so an empty encoded list decodes to no
        // elements.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnVrfCurrRouteNum();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // Commas go between elements only; an empty list at indent 0 prints just "{ --
            // SEQUENCE OF --" and then "}" on the next line.
            if (!nonePrinted) os.println(',');

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');

            ((QAsnVrfCurrRouteNum) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
