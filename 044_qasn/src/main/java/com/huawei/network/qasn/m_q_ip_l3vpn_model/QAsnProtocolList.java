/*
 * Holds an ordered list of QAsnProtocol values and moves it to and from an Encoder or Decoder as
 * one sequence-of container. Each element is written in list order between the opening call and
 * finishedBy. Decoding appends freshly built elements until the decoder reports the container
 * finished. print and toString render the same order as an indented text block.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProtocolList extends Vector implements FStruct {
    public QAsnProtocolList() {
    }

    /**
     * Copies element references only, so the new list shares the same QAsnProtocol objects as arg
     * and a change to one element shows in both lists.
     */
    public QAsnProtocolList(QAsnProtocolList arg) {
        for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnProtocol) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies this container and must be passed back to finishedBy
        // after the last element is written.
        int seq_of_nr = enc.serializeSequenceOf();
        for (final Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnProtocol) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // New elements are appended to whatever the list already holds, so decoding an empty
        // sequence leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnProtocol tmp = new QAsnProtocol();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (final Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnProtocol) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
