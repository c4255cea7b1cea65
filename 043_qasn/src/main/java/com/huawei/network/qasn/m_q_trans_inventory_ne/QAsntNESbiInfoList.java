/*
 * Keeps an ordered Vector of QAsntNESbiInfo records and encodes it as a sequence-of in which each
 * record serializes itself in list order. deserialize builds and reads one record at a time until
 * the decoder reports the sequence-of is finished. The Vector is raw, so every element must be a
 * QAsntNESbiInfo or the casts in the copy constructor, serialize and print throw
 * ClassCastException.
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

public class QAsntNESbiInfoList extends Vector implements FStruct {

    public QAsntNESbiInfoList() {
    }

    /**
     * Copies element references only; unlike the record copy constructor, this does not copy the
     * byte arrays, so both lists share the same records.
     */
    public QAsntNESbiInfoList(QAsntNESbiInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsntNESbiInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsntNESbiInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each record, so an empty encoded sequence-of adds nothing, and
        // new records are appended after existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsntNESbiInfo tmp = new QAsntNESbiInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Separates records with a comma and newline and ends the last with a newline; an empty list
     * prints just the header line and the closing brace at indent spaces.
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
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsntNESbiInfo) e.nextElement()).print(os, indent + 2);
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

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
