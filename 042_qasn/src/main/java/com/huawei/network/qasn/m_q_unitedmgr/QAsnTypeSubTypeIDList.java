/*
 * Holds an ordered list of QAsnTypeSubTypeID elements, moves it to and from an Encoder or Decoder
 * as a sequence-of, and renders it as indented text. serialize writes each element in list order
 * between serializeSequenceOf and finishedBy. deserialize rebuilds the elements one by one until
 * the decoder reports the sequence done, appending each to the list.
 */
package com.huawei.network.qasn.m_q_unitedmgr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTypeSubTypeIDList extends Vector implements FStruct {

    public QAsnTypeSubTypeIDList() {
    }

    /**
     * Copies element references, not element objects, so both lists share the same
     * QAsnTypeSubTypeID instances.
     */
    public QAsnTypeSubTypeIDList(QAsnTypeSubTypeIDList src) {
        for (Enumeration e = src.elements(); e.hasMoreElements();)
            addElement((QAsnTypeSubTypeID) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int len = enc.serializeSequenceOf();
        QAsnTypeSubTypeID val;
        // The loop update runs after the body assigns val, so each element is cast and then
        // serialized in list order; an element of another type fails the cast.
        for (Enumeration e = elements(); e.hasMoreElements(); val.serialize(enc))
            val = (QAsnTypeSubTypeID) e.nextElement();

        enc.finishedBy(len);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int len = dec.deserializeSequenceOf();
        // Elements are appended after any contents the list already holds; an empty encoded
        // sequence adds nothing.
        for (; !dec.finishedBy(len);) {
            QAsnTypeSubTypeID val = new QAsnTypeSubTypeID();
            val.deserialize(dec);
            addElement(val);
        }

    }

    public void print(PrintStream ps, int indent) {
        boolean first = true;
        ps.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!first) {
                ps.println(',');
            }
            first = false;
            int i = 0;
            for (; i < indent + 2; i++) {
                ps.print(' ');
            }

            QAsnTypeSubTypeID item = (QAsnTypeSubTypeID) e.nextElement();
            item.print(ps, indent + 2);
            if (!e.hasMoreElements()) {
                ps.println();
            }
        }

        for (int i = 0; i < indent; i++) {
            ps.print(' ');
        }

        ps.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
