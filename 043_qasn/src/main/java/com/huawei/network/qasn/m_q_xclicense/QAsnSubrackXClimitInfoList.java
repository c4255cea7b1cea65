/*
 * Keeps an ordered list of QAsnSubrackXClimitInfo entries in a raw Vector and encodes it as a
 * sequence-of. Each element's encoding, decoding and printing is delegated to the entry itself, in
 * list order. Anything else added to the vector fails with ClassCastException at the first cast.
 */
package com.huawei.network.qasn.m_q_xclicense;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSubrackXClimitInfoList extends Vector implements FStruct {

    public QAsnSubrackXClimitInfoList() {
    }

    /**
     * The copy is shallow per element: a new vector referring to the same entry objects, so
     * changing an entry's fields through one list shows in the other.
     */
    public QAsnSubrackXClimitInfoList(QAsnSubrackXClimitInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSubrackXClimitInfo)e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSubrackXClimitInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass makes a fresh entry, so any field for which the decoder returns null keeps -1.
        // The loop stops when finishedBy says the sequence-of has been fully read, which for empty
        // input is at once.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSubrackXClimitInfo tmp = new QAsnSubrackXClimitInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Entries are separated by a comma line, and a newline follows only the last. An empty
            // list prints "{ -- SEQUENCE OF --", then indent spaces and "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnSubrackXClimitInfo)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0; ii < indent; ii++) {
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
