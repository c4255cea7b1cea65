/*
 * Treats a raw Vector of QAsnCoreRouteInfo entries as one SEQUENCE OF. Encoding walks the vector
 * in order and has each entry write itself. Decoding creates and appends one entry per encoded
 * element. print gives a nested text form, which toString captures in memory.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCoreRouteInfoList extends Vector implements FStruct {

    public QAsnCoreRouteInfoList() {}

    /**
     * Each route entry from arg is added by reference, so both lists share the same entries.
     */
    public QAsnCoreRouteInfoList(QAsnCoreRouteInfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnCoreRouteInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnCoreRouteInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Stops when finishedBy returns true. Nothing clears the vector first, so decoding into a
        // non-empty list keeps the old entries in front.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCoreRouteInfo tmp = new QAsnCoreRouteInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // For an empty list nothing in this loop runs, so the output is just the header line
            // and a closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnCoreRouteInfo) e.nextElement()).print(os, indent + 2);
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
