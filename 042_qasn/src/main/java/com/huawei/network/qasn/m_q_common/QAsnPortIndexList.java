/*
 * Keeps an ordered list of QAsnPortIndex entries in a raw Vector and writes, reads and prints them
 * as one sequence-of. Each element is handed, in list order, to that class's own serialize,
 * deserialize and print.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Elements are cast to QAsnPortIndex when used, so any other type in the list makes serialize or
 * print throw ClassCastException.
 */
public class QAsnPortIndexList extends Vector implements FStruct {
    public QAsnPortIndexList() {
    }

    /**
     * The copy holds the same element objects as other, so changing an entry through one list
     * shows in the other.
     */
    public QAsnPortIndexList(QAsnPortIndexList other) {
        Enumeration e = other.elements();

        while (e.hasMoreElements()) {
            this.addElement((QAsnPortIndex) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;

        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((QAsnPortIndex) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();

        // Elements are read until finishedBy reports the sequence done. They are appended after
        // any entries already in the list, which is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortIndex tmp = new QAsnPortIndex();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Entries are separated by a comma and a newline, and only the last one ends with a bare
     * newline. An empty list prints just the header line and "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnPortIndex) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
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
