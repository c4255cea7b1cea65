/*
 * Holds an ordered, growable list of QAsnTPRingHop values and moves it through the fstru Encoder
 * and Decoder as a SEQUENCE OF. Hops are encoded in list order, and on decoding they are read
 * until the decoder reports the sequence done. print renders each hop two spaces deeper than the
 * list, and toString captures that text at indent zero.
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

public class QAsnTPRingHopList extends Vector implements FStruct {
    public QAsnTPRingHopList() {
    }

    /**
     * Only references are copied, so both lists share the same QAsnTPRingHop objects. A non-hop
     * element in arg makes the cast throw ClassCastException.
     */
    public QAsnTPRingHopList(QAsnTPRingHopList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnTPRingHop) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTPRingHop) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded hops are appended to whatever the list already holds. The number returned when the
     * sequence was opened is what finishedBy checks on each pass, and an empty sequence adds
     * nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTPRingHop tmp = new QAsnTPRingHop();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and newline go between entries and a single newline after the last, because a hop's
     * own print ends at its closing brace.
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
            ((QAsnTPRingHop) e.nextElement()).print(os, indent + 2);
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
