/*
 * Holds a list of QAsnGetY1564TestFlowResult records in a raw Vector and encodes, decodes and
 * prints them as a SEQUENCE OF. Each element's own serialize, deserialize and print does the work
 * for that element. Every element must be a QAsnGetY1564TestFlowResult, since each loop casts it.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetY1564TestFlowResultList extends Vector implements FStruct {

    public QAsnGetY1564TestFlowResultList() {
    }

    /**
     * Copies references only: the new list holds the same record objects as arg, so a change made
     * through either list shows in both.
     */
    public QAsnGetY1564TestFlowResultList(QAsnGetY1564TestFlowResultList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnGetY1564TestFlowResult) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnGetY1564TestFlowResult) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until finishedBy reports the end of the SEQUENCE OF for seq_of_nr. Each
        // element is a fresh record, so an integer that comes back null keeps -1. Elements are
        // appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnGetY1564TestFlowResult tmp = new QAsnGetY1564TestFlowResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by ',' plus a line break, and the last one is followed by a newline.
     * An empty list prints the header line and then '}' directly.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii = ii + 1) os.print(' ');
            ((QAsnGetY1564TestFlowResult) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii = ii + 1) os.print(' ');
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
