/*
 * Keeps an ordered list of QAsnFiberStatistic records and maps it to and from an encoded SEQUENCE
 * OF using the fstru Encoder and Decoder. The list itself only opens and closes the sequence,
 * while every record serializes, deserializes and prints itself. On decode, new records are built
 * and read one at a time until the decoder reports the end of the sequence. toString routes print
 * output through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberStatisticList extends Vector implements FStruct {
    public QAsnFiberStatisticList() {
    }

    /**
     * The copy holds the very same QAsnFiberStatistic instances as arg, because no record is
     * duplicated, so editing a record's neID through one list changes it in the other as well.
     */
    public QAsnFiberStatisticList(QAsnFiberStatisticList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnFiberStatistic) ((QAsnFiberStatistic) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnFiberStatistic) e.nextElement()).serialize(enc);
        }
        // The number from serializeSequenceOf must be handed back here so the encoder closes the
        // matching sequence.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each decoded record is added after the existing contents, so a list that already holds
        // entries grows instead of being replaced.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnFiberStatistic tmp = new QAsnFiberStatistic();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma line separates records and a final newline follows the last one. For
            // instance, one record at indent 4 prints the header, six spaces, the record, a
            // newline, four spaces and "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnFiberStatistic) e.nextElement()).print(os, indent + 2);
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
