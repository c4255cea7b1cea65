/*
 * Holds an ordered list of QAsnCommunityFilterInfo elements on top of Vector. It encodes the list
 * as a SEQUENCE OF in which each element serializes itself in list order, and decodes it by
 * appending new elements until the sequence ends. print and toString give an indented text form
 * built from each element's own print.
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

public class QAsnCommunityFilterInfoList extends Vector implements FStruct {
    public QAsnCommunityFilterInfoList() {
    }

    /**
     * Shares element objects with arg instead of copying them, and throws ClassCastException on
     * any element of another type.
     */
    public QAsnCommunityFilterInfoList(QAsnCommunityFilterInfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnCommunityFilterInfo)e.nextElement());
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnCommunityFilterInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        // Decoded elements are appended after any existing ones, because the list is not cleared
        // first.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCommunityFilterInfo tmp = new QAsnCommunityFilterInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Example at indent 0 with two elements: the header line, then two spaces and the first
     * element followed by ',' and a line end, then two spaces and the second element followed by a
     * newline, then '}'. An empty list prints just the header line and '}'.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnCommunityFilterInfo)e.nextElement()).print(os, indent + 2);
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
