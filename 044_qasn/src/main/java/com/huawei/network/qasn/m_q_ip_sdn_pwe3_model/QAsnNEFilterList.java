/*
 * Holds a list of QAsnNEFilter elements in a raw Vector and turns it into, or rebuilds it from, a
 * SEQUENCE OF by calling each element's serialize, deserialize and print in turn. Any element that
 * is not a QAsnNEFilter makes these casts throw ClassCastException.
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

public class QAsnNEFilterList extends Vector implements FStruct {

    public QAsnNEFilterList() {
    }

    /**
     * The copy shares arg's element objects rather than duplicating them.
     */
    public QAsnNEFilterList(QAsnNEFilterList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNEFilter) e.nextElement());
        }
    }

    /**
     * Elements are written in Vector order; an empty list still opens and closes the SEQUENCE OF.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnNEFilter) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends when finishedBy reports that the SEQUENCE OF for seq_of_nr is exhausted.
        // Each element is built with the no-argument constructor before it is filled.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNEFilter tmp = new QAsnNEFilter();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Each element starts on its own line after indent + 2 spaces, and every element after the
     * first is preceded by ',' and a line break. The closing '}' has no trailing newline.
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
            ((QAsnNEFilter) e.nextElement()).print(os, indent + 2);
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
