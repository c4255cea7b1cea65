/*
 * Keeps an ordered list of tunnel OAM info elements and moves it through the Encoder and Decoder
 * as a SEQUENCE OF. Encoding frames the elements between serializeSequenceOf and finishedBy;
 * decoding appends new elements until the decoder reports the frame closed. print and toString
 * give an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Ordered list of QAsnTunnelOAMInfo elements encoded as a SEQUENCE OF; every element must be a
 * QAsnTunnelOAMInfo, because serialize and print cast each one.
 */
public class QAsnTunnelOAMInfoList extends Vector implements FStruct {

    public QAsnTunnelOAMInfoList() {
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration en = this.elements();
        while (en.hasMoreElements()) {
            ((QAsnTunnelOAMInfo) en.nextElement()).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();
        // The end test runs before each element, so an empty sequence yields no elements; decoded
        // items are appended after any already in the list.
        while (!dec.finishedBy(seqOfNr)) {
            QAsnTunnelOAMInfo tmp = new QAsnTunnelOAMInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean pr = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration en = this.elements();
        while (en.hasMoreElements()) {
            // pr is true only before the first element; each later element first ends the previous
            // line with a comma.
            if (!pr) {
                os.println(',');
            } else {
                pr = false;
            }
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            ((QAsnTunnelOAMInfo) en.nextElement()).print(os, indent + 2);
            // Only the last element gets a bare newline, so for two elements at indent 0 the lines
            // read: header, element one with a comma, element two, then the brace.
            if (!en.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0 ; ii < indent ; ii++) {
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
