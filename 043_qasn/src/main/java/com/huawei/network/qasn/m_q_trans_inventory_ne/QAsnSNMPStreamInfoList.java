/*
 * Keeps an ordered Vector of QAsnSNMPStreamInfo entries and encodes it as a sequence-of in which
 * each entry writes itself in list order. deserialize keeps reading entries until the decoder
 * reports the sequence-of is finished, appending each one. The Vector is raw, so every element
 * must be a QAsnSNMPStreamInfo or the casts in the copy constructor, serialize and print throw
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

public class QAsnSNMPStreamInfoList extends Vector implements FStruct {

    public QAsnSNMPStreamInfoList() {
    }

    /**
     * Copies element references only, so both lists share the same QAsnSNMPStreamInfo objects.
     */
    public QAsnSNMPStreamInfoList(QAsnSNMPStreamInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSNMPStreamInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSNMPStreamInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy doubles as the loop test: an empty encoded sequence-of adds nothing, and
        // decoded entries are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSNMPStreamInfo tmp = new QAsnSNMPStreamInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Entries are separated by a comma and newline, and only the last entry gets a bare newline,
     * so an empty list prints the header line followed directly by the closing brace at indent
     * spaces.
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
            ((QAsnSNMPStreamInfo) e.nextElement()).print(os, indent + 2);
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
