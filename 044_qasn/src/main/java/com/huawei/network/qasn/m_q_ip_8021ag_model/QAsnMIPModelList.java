/*
 * Holds an ordered list of QAsnMIPModel records in a Vector and encodes the list as one
 * sequence-of by calling each element's own serialize. deserialize rebuilds the elements in the
 * order they were encoded. Each stored element must be a QAsnMIPModel, because serialize and print
 * cast each one.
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

public class QAsnMIPModelList extends Vector implements FStruct {

    public QAsnMIPModelList() {
        super();
    }


    /**
     * A shallow copy. Both lists end up referring to the same QAsnMIPModel objects, so a change
     * made to one element is visible through both.
     */
    public QAsnMIPModelList(QAsnMIPModelList arg) {
        Enumeration e;

        e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnMIPModel) e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;

        // The sequence-of is opened once before the loop and closed once after it. An empty list
        // still encodes an empty sequence-of.
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((QAsnMIPModel) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop condition, so there is no separate close after the loop.
        // Each pass creates a fresh QAsnMIPModel, decodes it fully and appends it.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnMIPModel tmp = new QAsnMIPModel();

            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            // Separates elements with a comma and newline and ends the last one with a newline.
            // With no elements, only the header line and the closing brace at indent spaces are
            // printed.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnMIPModel) e.nextElement()).print(os, indent + 2);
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
     * dump the asn1 object contained in the QAsnMIPModelList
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
