/*
 * Keeps an ordered list of QAsnRTNPortInfo entries in the inherited Vector and encodes, decodes
 * and prints them as a sequence-of, element by element in list order.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRTNPortInfoList extends Vector implements FStruct {

    public QAsnRTNPortInfoList() {
        super();
    }

    /**
     * Adds the same element objects arg holds, without copying them; any element that is not a
     * QAsnRTNPortInfo throws ClassCastException.
     */
    public QAsnRTNPortInfoList(final QAsnRTNPortInfoList arg) {
        // copy constructor
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnRTNPortInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // An empty list still writes an opened and closed sequence-of.
        int seqOfNr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnRTNPortInfo) (e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();

        // finishedBy is asked before each element and becomes true once the sequence-of ends;
        // decoded entries are appended after any already in the list.
        while (!dec.finishedBy(seqOfNr)) {
            QAsnRTNPortInfo tmp = new QAsnRTNPortInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Commas go between elements only; the newline after the last one closes the list
            // body.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnRTNPortInfo) (e.nextElement())).print(os, indent + 2);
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
