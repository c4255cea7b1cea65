/*
 * Wraps a raw Vector of QAsnAllClockInfo entries as one SEQUENCE OF value. serialize opens it with
 * serializeSequenceOf, lets each entry encode itself in list order, and closes it with finishedBy.
 * deserialize rebuilds the entries in the same order and appends them to the current contents.
 * print and toString give a nested text form.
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

public class QAsnAllClockInfoList extends Vector implements FStruct {

    public QAsnAllClockInfoList() {}

    /**
     * Shares each entry with arg rather than duplicating it, so a change made through an entry in
     * one list shows in the other.
     */
    public QAsnAllClockInfoList(QAsnAllClockInfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnAllClockInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnAllClockInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The number from deserializeSequenceOf is checked before each entry, and the loop stops
        // once finishedBy returns true. For an empty sequence this happens before any entry is
        // made.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAllClockInfo tmp = new QAsnAllClockInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnAllClockInfo) e.nextElement()).print(os, indent + 2);
            // A line break follows only the last entry. Earlier entries get theirs from the comma
            // line printed at the start of the next pass.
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
