/*
 * A Vector of QAsnPwDownReason elements that encodes and decodes as one sequence-of, with each
 * element handled by its own serialize and deserialize, and that prints as a comma-separated
 * block. Every access casts the element, so any other type stored in the raw Vector throws
 * ClassCastException during serialize, print or copying.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwDownReasonList extends Vector implements FStruct {

    public QAsnPwDownReasonList() {
    }

    /**
     * Shallow copy: the new list holds the same element objects as arg, so a change to one element
     * shows through both lists.
     */
    public QAsnPwDownReasonList(QAsnPwDownReasonList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement(
                    (QAsnPwDownReason) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnPwDownReason) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Loops until finishedBy returns true, appending after any elements already present; if it
        // returns true at once, nothing is added.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPwDownReason tmp = new QAsnPwDownReason();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // A comma line comes before every element except the first, and a newline only after
            // the last.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (int i = 0; i < indent + 2; i++)
                os.print(' ');

            ((QAsnPwDownReason) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (int i = 0; i < indent; i++)
            os.print(' ');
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
