/*
 * Keeps QAsnNBIFRCommParaARsp elements in a Vector and encodes them as one sequence-of: serialize
 * writes them in list order, and deserialize appends each decoded element until finishedBy reports
 * the end. print and toString show the elements as indented, comma-separated text.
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

public class QAsnNBIFRCommParaDRspSeqOf extends Vector implements FStruct {
    public QAsnNBIFRCommParaDRspSeqOf() {
    }

    /**
     * Copies element references in order without copying the elements, so the new list and the
     * source share the same QAsnNBIFRCommParaARsp objects.
     */
    public QAsnNBIFRCommParaDRspSeqOf(QAsnNBIFRCommParaDRspSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNBIFRCommParaARsp) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Elements are cast to QAsnNBIFRCommParaARsp, so anything else placed in the raw Vector
        // makes serialize throw ClassCastException.
        while (e.hasMoreElements()) {
            ((QAsnNBIFRCommParaARsp) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy drives the loop: decoding stops as soon as it reports the sequence-of closed,
        // and an empty sequence-of adds no elements. Results are appended to whatever the list
        // already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNBIFRCommParaARsp tmp = new QAsnNBIFRCommParaARsp();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Every element but the first is preceded by ",\n", the last is followed by a newline, and the
     * brace closes at indent spaces. For example, one element at indent 0 prints the header, "
     * <element>", a newline, and "}". No elements prints the header followed by "}".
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
            ((QAsnNBIFRCommParaARsp) e.nextElement()).print(os, indent + 2);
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
