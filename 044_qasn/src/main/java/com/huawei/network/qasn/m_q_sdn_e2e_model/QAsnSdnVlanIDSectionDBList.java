/*
 * Keeps an ordered list of QAsnSdnVlanIDSectionDB entries and encodes it as a sequence-of: each
 * entry serializes itself in list order between serializeSequenceOf and finishedBy. Decoding
 * reverses this by creating and filling one entry per encoded element. print and toString give an
 * indented text view of all entries.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnVlanIDSectionDBList extends Vector implements FStruct {

    public QAsnSdnVlanIDSectionDBList() {
    }

    /**
     * Adds the entries of arg one by one, so the copy holds the same entry objects rather than new
     * ones.
     */
    public QAsnSdnVlanIDSectionDBList(QAsnSdnVlanIDSectionDBList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnSdnVlanIDSectionDB) ((QAsnSdnVlanIDSectionDB) e.nextElement()));
        }

    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnSdnVlanIDSectionDB) ((QAsnSdnVlanIDSectionDB) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec)
        throws FStruException {
        // Each new entry is appended after any entries already present. Reading stops once
        // finishedBy says the sequence started above is complete, so an empty sequence adds
        // nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnVlanIDSectionDB tmp = new QAsnSdnVlanIDSectionDB();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * For two entries at indent 0, prints the header line, then two spaces, the first entry, ","
     * and a newline, then two spaces, the second entry and a newline, then "}". An empty list
     * prints the header and then "}" directly.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            ((QAsnSdnVlanIDSectionDB) ((QAsnSdnVlanIDSectionDB) e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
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
