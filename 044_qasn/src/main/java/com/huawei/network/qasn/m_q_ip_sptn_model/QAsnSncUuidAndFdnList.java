/*
 * Keeps an ordered list of QAsnSncUuidAndFdn entries and moves it through the FStruct coder as one
 * sequence-of. serialize opens it, writes each element in list order, then closes it with the
 * number the open call returned. deserialize reads elements until the decoder reports that number
 * finished. print and toString render the same entries as indented text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncUuidAndFdnList extends Vector implements FStruct {

    public QAsnSncUuidAndFdnList() {
    }

    /**
     * Elements are added by reference, so both lists share the same entry objects. An element of
     * another type makes the cast throw ClassCastException.
     */
    public QAsnSncUuidAndFdnList(QAsnSncUuidAndFdnList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
            addElement((QAsnSncUuidAndFdn)e.
                                             nextElement());
    }

    public void serialize(Encoder enc) throws
        FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements())
            ((QAsnSncUuidAndFdn) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded entries are appended after any already held; the list is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSncUuidAndFdn tmp = new QAsnSncUuidAndFdn();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            ((QAsnSncUuidAndFdn) e.nextElement()).print(os, indent + 2);
            // A line break follows only the last element; earlier ones get theirs from the comma
            // line.
            if (!e.hasMoreElements())os.println();
        }
        for (int ii = 0; ii < indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }

}
