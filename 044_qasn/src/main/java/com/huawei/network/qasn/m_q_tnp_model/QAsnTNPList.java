/*
 * Keeps an ordered raw Vector of QAsnTNP records and encodes it as one SEQUENCE OF, with each
 * record handling its own serialize, deserialize and print. Vector order is both the encoding
 * order and the print order.
 */
package com.huawei.network.qasn.m_q_tnp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTNPList extends Vector implements FStruct {

    public QAsnTNPList() {
        super();
    }

    /**
     * The copy shares arg's QAsnTNP objects instead of duplicating them, so an edit to an element
     * is seen through both lists. An element of another type raises ClassCastException.
     */
    public QAsnTNPList(QAsnTNPList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(
                (QAsnTNP)
                (QAsnTNP)e.nextElement()
            );
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTNP)(QAsnTNP)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes records one at a time until finishedBy signals the end of this SEQUENCE OF, so
        // an empty sequence adds none. Records already in the list are kept ahead of the new ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTNP tmp = new QAsnTNP();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints each record at indent + 2, putting ",\n" between records and "\n" after the last. The
     * closing "}" is indented by indent with no newline after it, so an enclosing printer can add
     * its own comma.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnTNP)(QAsnTNP)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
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
