/*
 * A list of QAsnAsonSrgInfo records encoded as a sequence-of. Each element handles its own
 * encoding, decoding and printing. Every path casts elements to QAsnAsonSrgInfo, so an element of
 * another type fails with a ClassCastException.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class QAsnAsonSrgInfoList
        extends java.util.Vector
        implements net.quarania.fstru.FStruct {
    public QAsnAsonSrgInfoList() {
    }


    public QAsnAsonSrgInfoList(QAsnAsonSrgInfoList arg) {
        Enumeration e =
                arg.elements();
        while (e.hasMoreElements()) {
            // Shallow copy: both lists hold the same record objects, so a change to a record
            // through one list shows through the other.
            addElement((QAsnAsonSrgInfo) ((QAsnAsonSrgInfo) e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e =
                elements();
        // Records are written in list order, each as its own nested sequence.
        while (e.hasMoreElements()) {
            ((QAsnAsonSrgInfo) ((QAsnAsonSrgInfo) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes into a new record, so no two entries share state. Decoded records are
        // appended after any entries the list already held.
        while (dec.finishedBy(seq_of_nr) == false) {
            QAsnAsonSrgInfo tmp;
            tmp = new QAsnAsonSrgInfo();
            tmp.deserialize(dec);
            addElement((QAsnAsonSrgInfo) tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e =
                elements();
        while (e.hasMoreElements()) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            // A record printed with indent + 2 closes its brace at that indent. The comma between
            // records and the final newline are added by this loop, not by the record.
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnAsonSrgInfo) ((QAsnAsonSrgInfo) e.nextElement())).print(os, indent + 2);
            if (e.hasMoreElements() == false) {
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
