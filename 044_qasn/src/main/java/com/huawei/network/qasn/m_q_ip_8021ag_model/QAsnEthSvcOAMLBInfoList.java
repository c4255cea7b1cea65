/*
 * Ordered list of loopback records. It encodes as one sequence-of holding each element's own
 * sequence, in list order, and decodes by appending elements until the decoder reports the end.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends a raw Vector, so any object can be added. serialize, print and the copy constructor cast
 * every element to QAsnEthSvcOAMLBInfo and throw ClassCastException on anything else.
 */
public class QAsnEthSvcOAMLBInfoList extends Vector implements FStruct {
    public QAsnEthSvcOAMLBInfoList() {
    }

    /**
     * The new list holds the same element objects as arg, not copies of them.
     */
    public QAsnEthSvcOAMLBInfoList(QAsnEthSvcOAMLBInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnEthSvcOAMLBInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnEthSvcOAMLBInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test here. Decoded elements are appended after any already
        // in the list, since nothing is cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnEthSvcOAMLBInfo tmp = new QAsnEthSvcOAMLBInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        // Elements are separated by a comma and line break, and the last one is followed by a
        // plain newline. An empty list prints only the header and the closing brace.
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
            ((QAsnEthSvcOAMLBInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii2 = 0; ii2 < indent; ii2++) {
            os.print(' ');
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
