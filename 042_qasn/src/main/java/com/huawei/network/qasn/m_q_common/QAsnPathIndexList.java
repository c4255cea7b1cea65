/*
 * Holds QAsnPathIndex records in an untyped Vector and encodes them as a sequence-of, with each
 * record serialising in list order. deserialize keeps building records until the decoder reports
 * the sequence-of closed. print lays the records out one block each, separated by commas.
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

public class QAsnPathIndexList extends Vector implements FStruct {

    public QAsnPathIndexList() {
    }

    public QAsnPathIndexList(final QAsnPathIndexList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // Shallow copy: the records themselves are shared with the source list, and an element
            // of another type throws ClassCastException.
            this.addElement((QAsnPathIndex) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnPathIndex) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded sequence-of ends the loop at once and adds nothing; otherwise each pass
        // decodes one complete QAsnPathIndex.
        while (dec.finishedBy(seq_of_nr) == false) {
            QAsnPathIndex tmp = new QAsnPathIndex();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            // Each record starts two spaces in and is told to indent its own fields relative to
            // indent + 2, so nesting deepens by two spaces per level.
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            ((QAsnPathIndex) e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements() == false) {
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
