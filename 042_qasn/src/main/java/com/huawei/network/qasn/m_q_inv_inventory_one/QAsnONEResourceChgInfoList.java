/*
 * Holds QAsnONEResourceChgInfo records in a raw Vector and encodes them as a sequence-of. Each
 * element is written and read by its own serialize and deserialize. print lists the elements
 * comma-separated inside braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ONE changed information list.<br>
 */
public class QAsnONEResourceChgInfoList extends Vector implements FStruct {

    public QAsnONEResourceChgInfoList() {
    }

    /**
     * The new list holds the same element objects as the source rather than new ones, so changing
     * an element through either list shows in both.
     */
    public QAsnONEResourceChgInfoList(QAsnONEResourceChgInfoList _orcil) {
        for (Enumeration e = _orcil.elements(); e.hasMoreElements();) {
            this.addElement(((QAsnONEResourceChgInfo) e.nextElement()));
        }
    }

    /**
     * Any element that is not a QAsnONEResourceChgInfo throws ClassCastException here; an empty
     * list writes an empty sequence-of.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;

        seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();) {
            QAsnONEResourceChgInfo elem;
            elem = (QAsnONEResourceChgInfo) e.nextElement();
            elem.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded records until finishedBy reports the end of the sequence-of. Elements
     * already in the list stay at the front.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            QAsnONEResourceChgInfo tmp;
            tmp = new QAsnONEResourceChgInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    /**
     * Puts a comma and newline before every element but the first, and a bare newline after the
     * last. An empty list prints only the header line and the closing brace.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            QAsnONEResourceChgInfo elem = (QAsnONEResourceChgInfo) e
                    .nextElement();
            elem.print(os, indent + 2);

            if (!e.hasMoreElements())
                os.println();
        }

        for (ii = 0; ii < indent; ii++) {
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
