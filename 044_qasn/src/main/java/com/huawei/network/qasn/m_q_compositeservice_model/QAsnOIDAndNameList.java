/*
 * Holds a list of identifier-and-name records and moves it through an Encoder or Decoder as one
 * sequence-of, or prints it as nested text. Encoding walks the Vector in order, and decoding
 * appends one new record per encoded entry until the decoder reports the sequence is done. Every
 * element is cast to QAsnOIDAndName when it is copied, written or printed, so only such records
 * may be stored. Anything else added through the raw Vector methods fails with ClassCastException.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOIDAndNameList extends Vector implements FStruct {
    public QAsnOIDAndNameList() {
        super();
    }

    public QAsnOIDAndNameList(QAsnOIDAndNameList arg) {
        super();
        QAsnOIDAndName tmp;
        Enumeration e;

        // Elements are shared, not cloned: each QAsnOIDAndName object, including its byte array,
        // is referenced by both lists afterwards.
        e = arg.elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnOIDAndName) e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e;
        e = elements();
        while (e.hasMoreElements()) {
            ((QAsnOIDAndName) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        QAsnOIDAndName tmp;
        // Decoding adds to whatever the list already holds. Each pass builds a new record, so a
        // previously decoded record is never reused. The loop stops as soon as finishedBy returns
        // true.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnOIDAndName();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        Enumeration e;
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        e = elements();
        while (e.hasMoreElements()) {
            // Comma lines sit only between elements. The newline after the last element keeps the
            // closing brace, indented by indent spaces, on its own line.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; (ii < indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnOIDAndName) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String out;
        baos = new ByteArrayOutputStream();
        // print writes into the in-memory buffer at indent 0; closing the stream flushes it before
        // the bytes are turned into a String.
        ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        out = baos.toString();
        return out;
    }
}
