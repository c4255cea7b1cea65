/*
 * Keeps an ordered list of QAsnComponentServiceUNIKey values and encodes it as a sequence-of, one
 * element per key in Vector order. Decoding appends keys until the decoder reports the sequence-of
 * finished. print lists the keys inside a brace block, each at indent + 2.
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

public class QAsnComponentServiceUNIKeyList extends Vector implements FStruct {

    public QAsnComponentServiceUNIKeyList() {
    }

    /**
     * Shallow copy: element objects are shared with arg, not duplicated; an element of another
     * type makes the cast throw ClassCastException.
     */
    public QAsnComponentServiceUNIKeyList(QAsnComponentServiceUNIKeyList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnComponentServiceUNIKey) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
// sequence of
        int seq_of_nr = enc.serializeSequenceOf();
// QAsnComponentServiceUNIKey
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnComponentServiceUNIKey) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Each key is decoded into a new default object, so its iSiteKey stays -1 if its integer is
     * missing; existing elements are kept and new ones appended.
     */
    public void deserialize(Decoder dec) throws FStruException {
// sequence of
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
// QAsnComponentServiceUNIKey
            QAsnComponentServiceUNIKey tmp = new QAsnComponentServiceUNIKey();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For two keys at indent 0 the output is: the header line, two spaces, the first key block,
     * ',' and a line end, two spaces, the second block, a line end, then '}' with no line end.
     */
    public void print(PrintStream os,
            int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnComponentServiceUNIKey) e.nextElement()).print(os, indent + 2);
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
