/*
 * Keeps an ordered list of QAsnNBIFRCommParaData items in a Vector and encodes it as a
 * sequence-of. serialize writes the elements in list order between serializeSequenceOf and
 * finishedBy. deserialize appends decoded elements until the decoder reports the end. print lists
 * the elements as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIFRCommParaCReqSeqOf extends Vector implements FStruct {
    public QAsnNBIFRCommParaCReqSeqOf() {
    }

    /**
     * Adds the source's element references in the same order. The element objects themselves are
     * shared with the source, not copied.
     */
    public QAsnNBIFRCommParaCReqSeqOf(QAsnNBIFRCommParaCReqSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNBIFRCommParaData) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Each element is cast to QAsnNBIFRCommParaData, so an element of another type added
        // through the raw Vector methods throws ClassCastException here.
        while (e.hasMoreElements()) {
            ((QAsnNBIFRCommParaData) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test: elements are decoded and appended until it reports the end
        // of the sequence-of, so an empty one adds nothing. New elements go after any already in
        // the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNBIFRCommParaData tmp = new QAsnNBIFRCommParaData();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by "," and a newline, only the last one is followed by a bare
     * newline, and the closing brace sits at indent spaces. Two elements at indent 0 print the
     * header, "  <first>,", "  <second>", then "}". An empty list prints just the header and "}".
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
            int ii = 0;
            while (true) {
                int ii2 = ii;
                if (ii2 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii = ii2 + 1;
            }
            ((QAsnNBIFRCommParaData) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        int ii3 = 0;
        while (true) {
            int ii4 = ii3;
            if (ii4 >= indent) {
                break;
            }
            os.print(' ');
            ii3 = ii4 + 1;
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
