/*
 * Holds an ordered list of QAsnTPRingOID entries and encodes it as a SEQUENCE OF by delegating
 * each entry's encoding, decoding and printing to the entry itself. The list adds only the
 * sequence framing, the separators and the indentation around the entries.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPRingOIDList extends Vector implements FStruct {
    public QAsnTPRingOIDList() {
    }

    /**
     * The new list holds the same QAsnTPRingOID objects as arg, not copies. An element of any
     * other type fails the cast.
     */
    public QAsnTPRingOIDList(QAsnTPRingOIDList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnTPRingOID) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTPRingOID) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Existing contents are kept and decoded entries are added after them. The loop stops when
     * finishedBy, given the number from deserializeSequenceOf, reports the end.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTPRingOID tmp = new QAsnTPRingOID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For two entries at indent 0, the output is the header line, then two spaces and the first
     * entry, then a comma and newline, then two spaces and the second entry, then a newline, then
     * the closing brace. An empty list gives just the header line and the brace.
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
            ((QAsnTPRingOID) e.nextElement()).print(os, indent + 2);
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
