/*
 * Holds an ordered list of QAsnMIPBase records in a Vector and encodes the list as one
 * sequence-of, with each element encoded by its own serialize. serialize, deserialize and print
 * keep the element order. Every element must be a QAsnMIPBase, because serialize and print cast
 * each one.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMIPBaseList extends Vector implements FStruct {

    public QAsnMIPBaseList() {
        super();
    }


    /**
     * Copies references only. The new list holds the same QAsnMIPBase objects as arg, so changing
     * an element through either list shows in both.
     */
    public QAsnMIPBaseList(QAsnMIPBaseList arg) {
        Enumeration e;

        e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnMIPBase) e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;

        // serialize opens the sequence-of once and closes it once after the loop. An empty list
        // still produces an empty sequence-of.
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((QAsnMIPBase) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test and is not called again afterward. Each pass decodes one
        // complete QAsnMIPBase into a new object before appending it.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnMIPBase tmp = new QAsnMIPBase();

            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            // Prints a comma and newline before every element except the first, and a bare newline
            // after the last. An empty list prints only the header line and the indented closing
            // brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnMIPBase) e.nextElement()).print(os, indent + 2);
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

    /**
     * dump the asn1 object contained in the QAsnMIPBaseList
     */
    public String toString() {
        String s;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        s = baos.toString();
        return s;
    }
}
