/*
 * Holds an ordered, variable-length list of error entries on a raw Vector and encodes it as a
 * sequence-of, with each element encoding itself in list order. Every element must be a
 * QAsnQueryAlmRet, since serialize, print and the copy constructor cast each one, and any other
 * type raises ClassCastException.
 */
package com.huawei.network.qasn.m_q_u2100_rpt_alm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryAlmRetList extends Vector implements FStruct {

    public QAsnQueryAlmRetList() {
    }

    /**
     * Builds a new vector holding the same element objects as arg, so the lists are separate but
     * the entries are shared.
     */
    public QAsnQueryAlmRetList(QAsnQueryAlmRetList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnQueryAlmRet)e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnQueryAlmRet)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy doubles as the end test: elements are read until the decoder reports the
        // sequence-of is used up, so an empty encoding yields an empty list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnQueryAlmRet tmp = new QAsnQueryAlmRet();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma line goes before every element but the first, and a newline follows only the
            // last. An empty list therefore prints just the header and the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnQueryAlmRet)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0; ii < indent; ii++) {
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
