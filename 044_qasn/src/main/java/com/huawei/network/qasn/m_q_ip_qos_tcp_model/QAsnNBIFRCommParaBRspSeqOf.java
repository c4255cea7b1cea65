/*
 * Holds the ordered list of QAsnNBIFRCommParaData entries used as the optional field of
 * QAsnNBIFRCommParaBRsp. serialize wraps all entries in one sequence-of frame, written in list
 * order. deserialize appends entries until the decoder reports that frame finished. print renders
 * them as a comma-separated block nested two spaces deeper.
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

public class QAsnNBIFRCommParaBRspSeqOf
    extends Vector
    implements FStruct {
    public QAsnNBIFRCommParaBRspSeqOf() {
    }

    /**
     * References to arg's elements are added in order, not rebuilt; an element of another type
     * throws ClassCastException at the cast.
     */
    public QAsnNBIFRCommParaBRspSeqOf(QAsnNBIFRCommParaBRspSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNBIFRCommParaData) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ( (QAsnNBIFRCommParaData) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh QAsnNBIFRCommParaData, so entries never share state; the list
        // is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNBIFRCommParaData tmp = new QAsnNBIFRCommParaData();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With three entries at indent 2, each entry starts after four spaces, the first two are
     * followed by a comma line break, the last by a plain newline, and the closing brace is
     * preceded by two spaces.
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
            ( (QAsnNBIFRCommParaData) e.nextElement()).print(os, indent + 2);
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
