/*
 * Holds an ordered list of QAsnServiceKey entries and encodes it as a sequence-of, in which each
 * entry serializes itself in list order between serializeSequenceOf and finishedBy. deserialize
 * appends a newly decoded entry per element until finishedBy reports the end, without clearing
 * what the list already holds. print writes the entries as indented text, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnServiceKeyList extends Vector implements FStruct {
    public QAsnServiceKeyList() {
    }

    /**
     * Shares the entry objects with arg rather than copying them; any element of another type
     * fails the cast with ClassCastException.
     */
    public QAsnServiceKeyList(QAsnServiceKeyList arg) {
        Enumeration elements = arg.elements();
        while(elements.hasMoreElements()){
            addElement((QAsnServiceKey) elements.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration elements = elements(); elements.hasMoreElements(); ) {
            ((QAsnServiceKey)elements.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop ends when finishedBy returns true, so an empty encoded sequence adds no
        // entries.
        while (!(dec.finishedBy(seq_of_nr))) {
            QAsnServiceKey tmp = new QAsnServiceKey();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration elements = elements(); elements.hasMoreElements(); ) {
            // Commas separate entries only between them; with no entries just the header line and
            // the closing brace at indent are printed.
            if (!nonePrinted) os.println(',');else nonePrinted = false;
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnServiceKey)elements.nextElement()).print(os,indent+2);
            if (!elements.hasMoreElements()) os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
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
