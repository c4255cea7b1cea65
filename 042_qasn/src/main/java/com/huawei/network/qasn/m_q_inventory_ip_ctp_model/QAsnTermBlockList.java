/*
 * Holds an ordered list of QAsnTermBlock elements and moves it to and from the fstru encoding as a
 * SEQUENCE OF. serialize and deserialize each open a sequence-of and close it with the number the
 * open returned, handling elements in list order between. print and toString write the elements as
 * indented text, separated by commas.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTermBlockList extends Vector implements FStruct {
    public QAsnTermBlockList() {
        super();
    }

    /**
     * The copy shares the QAsnTermBlock objects with arg instead of cloning them, so editing a
     * block through one list changes it in the other too.
     */
    public QAsnTermBlockList(
            QAsnTermBlockList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // A non-QAsnTermBlock element in arg throws ClassCastException here.
            addElement((QAsnTermBlock) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws
            FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTermBlock) e.nextElement()).serialize(enc);
        }
        // Passing back the number from serializeSequenceOf closes the sequence this call opened.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws
            FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Blocks are appended after any already held; an empty encoded sequence adds none.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTermBlock tmp;
            tmp = new QAsnTermBlock();
            tmp.deserialize(dec);
            addElement(tmp);
        } // while
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The comma goes before every block but the first, and a newline follows only the
            // last.
            if (!nonePrinted) {
                os.println(',');
            } // !first
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            } // for i
            ((QAsnTermBlock) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            } // last one
        } // while
        // An empty list prints the opening line, then the indent and the closing brace.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        } // for i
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
