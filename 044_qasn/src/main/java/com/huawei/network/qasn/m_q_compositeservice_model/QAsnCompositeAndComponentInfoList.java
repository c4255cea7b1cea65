/*
 * Holds a growable list of composite-and-component records and writes it as one sequence-of, reads
 * it back, or prints it. serialize writes each element in list order between serializeSequenceOf
 * and finishedBy. deserialize creates a fresh record for each entry until finishedBy reports the
 * end. The raw Vector accepts any object, but serialize, print and the copy constructor cast every
 * element. A foreign object in the list therefore throws ClassCastException there.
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

public class QAsnCompositeAndComponentInfoList extends Vector implements FStruct {
    public QAsnCompositeAndComponentInfoList() {
        super();
    }

    public QAsnCompositeAndComponentInfoList(QAsnCompositeAndComponentInfoList arg) {
        super();
        QAsnCompositeAndComponentInfo tmp;
        Enumeration e;

        // Only references are copied: the new list holds the same record objects as arg, so a
        // change made to a record through one list shows through the other.
        e = arg.elements();
        while (e.hasMoreElements()) {
            tmp = (QAsnCompositeAndComponentInfo) e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e;
        e = elements();
        // Elements are encoded in Vector order, which is the order deserialize will append them on
        // the way back.
        while (e.hasMoreElements()) {
            ((QAsnCompositeAndComponentInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        QAsnCompositeAndComponentInfo tmp;
        // finishedBy serves as the loop test, so no separate closing call follows. Existing
        // entries are not cleared, and decoded records are appended after them.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnCompositeAndComponentInfo();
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
            // A comma line goes before each element except the first, and the last element gets a
            // plain newline instead. With indent 0 and two records the output is: header line, two
            // spaces plus first record, comma, two spaces plus second record, newline, '}'. An
            // empty list prints the header and then the closing brace at once.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; (ii < indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnCompositeAndComponentInfo) e.nextElement()).print(os, indent + 2);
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
        ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        out = baos.toString();
        return out;
    }
}
