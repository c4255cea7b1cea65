/*
 * Keeps an ordered Vector of QAsnSycAttrib entries and encodes it as a sequence-of in which each
 * entry serializes itself in list order. deserialize creates and reads one entry at a time until
 * the decoder reports the sequence-of is finished. The Vector is raw, so every element must be a
 * QAsnSycAttrib or the casts in the copy constructor, serialize and print throw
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

public class QAsnSycAttribList extends Vector implements FStruct {

    public QAsnSycAttribList() {
    }

    /**
     * Copies element references only, so the new list and arg share the same QAsnSycAttrib
     * objects.
     */
    public QAsnSycAttribList(QAsnSycAttribList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSycAttrib) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSycAttrib) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each entry, so an empty encoded sequence-of adds nothing;
        // entries are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSycAttrib tmp = new QAsnSycAttrib();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and newline go between entries and a newline after the last one; with no entries
     * only the header line and the closing brace at indent spaces are printed.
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
            ((QAsnSycAttrib) e.nextElement()).print(os, indent + 2);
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
