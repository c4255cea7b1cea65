/*
 * Holds an ordered list of QAsnPwe3ServiceResID elements and turns it into the encoder's
 * sequence-of form and back, and can also dump it as indented text. serialize opens a sequence-of
 * and keeps the number it gets back. It writes each element in list order, then closes the
 * sequence with that number. deserialize appends decoded elements until the decoder reports that
 * numbered sequence finished. toString captures print at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3ServiceResIDList extends Vector implements FStruct {
    public QAsnPwe3ServiceResIDList() { }

    /**
     * Adds the same element objects as arg, so both lists share them; an element of another type
     * makes the cast throw ClassCastException.
     */
    public QAsnPwe3ServiceResIDList(QAsnPwe3ServiceResIDList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {

            this.addElement((QAsnPwe3ServiceResID)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {

            ((QAsnPwe3ServiceResID)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {

        int seq_of_nr = dec.deserializeSequenceOf();

        // Appends to whatever the list already holds; an empty encoded sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {

            QAsnPwe3ServiceResID tmp = new QAsnPwe3ServiceResID();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {

            // The comma ends the previous element's line, so two elements print as first, comma
            // and newline, second, newline, then the brace.
            if (!nonePrinted) os.println(',');

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');

            ((QAsnPwe3ServiceResID)e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) os.println();
        }

        // The closing brace sits at the caller's indent, while elements sit two spaces deeper.
        for (int ii = 0; ii < indent; ii++) os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);

        ps.close();

        return baos.toString();
    }
}
