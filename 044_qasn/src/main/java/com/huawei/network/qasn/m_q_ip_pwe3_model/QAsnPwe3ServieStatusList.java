/*
 * Holds an ordered list of QAsnPwe3ServieStatus records and encodes it as a sequence-of. serialize
 * writes the records in list order between the sequence open and finish calls, and both calls use
 * the same returned number. deserialize keeps decoding fresh records and appending them until the
 * decoder says that numbered sequence is done. print and toString give a nested, indented text
 * form.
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

public class QAsnPwe3ServieStatusList extends Vector implements FStruct {
    public QAsnPwe3ServieStatusList() { }

    /**
     * The new list refers to the same record objects as arg, so a change to a record shows through
     * both lists.
     */
    public QAsnPwe3ServieStatusList(QAsnPwe3ServieStatusList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {

            this.addElement((QAsnPwe3ServieStatus)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {

            ((QAsnPwe3ServieStatus)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {

        // The number returned here identifies this sequence in the finishedBy checks below.
        int seq_of_nr = dec.deserializeSequenceOf();

        // Records are added after what the list already contains; nothing is cleared first.
        while (!dec.finishedBy(seq_of_nr)) {

            QAsnPwe3ServieStatus tmp = new QAsnPwe3ServieStatus();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {

            // The comma is printed before every element but the first, so a one-element list
            // prints no comma.
            if (!nonePrinted) os.println(',');

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');

            ((QAsnPwe3ServieStatus)e.nextElement()).print(os, indent + 2);

            // Only the last element gets a plain newline, which puts the closing brace on its own
            // line; an empty list prints the header, then the brace.
            if (!e.hasMoreElements()) os.println();
        }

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
