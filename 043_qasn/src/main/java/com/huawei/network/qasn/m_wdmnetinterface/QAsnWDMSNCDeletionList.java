/*
 * Holds an ordered list of deletion records and encodes or decodes it as a SEQUENCE OF, handing
 * each element to its own serialize and deserialize. Elements are stored untyped and cast on use,
 * so every entry must be a QAsnWDMSNCDeletion.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWDMSNCDeletionList extends Vector implements FStruct {
    public QAsnWDMSNCDeletionList() {
    }

    /**
     * Adds the same element objects as arg rather than copies, so a change to an element shows in
     * both lists.
     */
    public QAsnWDMSNCDeletionList(QAsnWDMSNCDeletionList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnWDMSNCDeletion)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnWDMSNCDeletion)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports the sequence finished. An empty encoding adds
        // nothing, and decoded elements are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnWDMSNCDeletion tmp = new QAsnWDMSNCDeletion();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Separators go only between elements: with two elements, the first is followed by a
            // comma and newline and the last by a plain newline.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnWDMSNCDeletion)e.nextElement()).print(os, indent + 2);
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
