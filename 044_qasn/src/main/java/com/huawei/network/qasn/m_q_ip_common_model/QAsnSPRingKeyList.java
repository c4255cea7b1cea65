/*
 * Holds an ordered list of QAsnUniResID keys and encodes it as a sequence-of, in which each key
 * serializes itself in list order between serializeSequenceOf and finishedBy. deserialize keeps
 * adding freshly decoded keys until finishedBy reports the end of the sequence. It appends to what
 * the list already holds rather than replacing it. print shows the keys as indented text, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingKeyList extends Vector<QAsnUniResID> implements FStruct {
    public QAsnSPRingKeyList() {
    }

    /**
     * Copies references only: both lists hold the same key objects afterwards, so editing a key
     * through one list changes it in the other.
     */
    public QAsnSPRingKeyList(QAsnSPRingKeyList arg) {
        Enumeration elements = arg.elements();
        while(elements.hasMoreElements()){
            addElement((QAsnUniResID) elements.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration elements = elements(); elements.hasMoreElements(); ) {
            ((QAsnUniResID)elements.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass creates a new key and decodes into it; an empty encoded sequence adds nothing.
        while (!(dec.finishedBy(seq_of_nr))) {
            QAsnUniResID tmp = new QAsnUniResID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration elements = elements(); elements.hasMoreElements(); ) {
            // The separator goes before each element after the first, so no trailing comma
            // appears; a newline follows the last key before the closing brace is indented back to
            // indent.
            if (!nonePrinted) os.println(',');else nonePrinted = false;
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnUniResID)elements.nextElement()).print(os,indent+2);
            if (!elements.hasMoreElements()) os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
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
