/*
 * Holds an ordered list of QAsnBgpVpnV4Info elements on top of Vector and moves it to and from an
 * Encoder/Decoder as a SEQUENCE OF, with each element writing and reading its own content in list
 * order. It also renders the list as indented text, which toString reuses.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpVpnV4InfoList extends Vector implements FStruct {
    public QAsnBgpVpnV4InfoList() {
    }

    /**
     * Copies references only, so the new list holds the same element objects as arg and a change
     * to an element through either list shows in both. An element that is not a QAsnBgpVpnV4Info
     * throws ClassCastException.
     */
    public QAsnBgpVpnV4InfoList(QAsnBgpVpnV4InfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnBgpVpnV4Info)e.nextElement());
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnBgpVpnV4Info)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        // Appends to whatever the list already holds and does not clear it first. It decodes one
        // element per pass until the decoder reports that the sequence opened here is finished, so
        // an empty sequence adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnBgpVpnV4Info tmp = new QAsnBgpVpnV4Info();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnBgpVpnV4Info)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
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
