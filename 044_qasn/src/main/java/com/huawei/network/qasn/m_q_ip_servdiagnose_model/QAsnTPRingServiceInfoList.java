/*
 * Holds an ordered list of QAsnTPRingServiceInfo entries and encodes it as a SEQUENCE OF. Each
 * entry's encoding, decoding and printing is delegated to the entry itself. The list supplies only
 * the sequence framing, the comma separators and two extra spaces of indentation per nesting
 * level.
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

public class QAsnTPRingServiceInfoList extends Vector implements FStruct {
    public QAsnTPRingServiceInfoList() {
    }

    /**
     * Only references are copied, so both lists point at the same entry objects. An element that
     * is not a QAsnTPRingServiceInfo fails the cast.
     */
    public QAsnTPRingServiceInfoList(QAsnTPRingServiceInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnTPRingServiceInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTPRingServiceInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Entries are appended after any already present. Each pass builds a fresh entry, lets it read
     * itself, then adds it, until finishedBy reports the sequence opened by deserializeSequenceOf
     * is done.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTPRingServiceInfo tmp = new QAsnTPRingServiceInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * The closing brace is not followed by a newline, so a containing structure controls what
     * comes after the list.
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
            ((QAsnTPRingServiceInfo) e.nextElement()).print(os, indent + 2);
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
