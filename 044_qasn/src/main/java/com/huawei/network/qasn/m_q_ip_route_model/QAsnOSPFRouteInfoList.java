/*
 * Keeps an ordered list of QAsnOSPFRouteInfo entries in a Vector and encodes it as a sequence-of,
 * with each element writing and reading itself between the call that opens the sequence and the
 * call that closes it. print lists the elements inside braces, separated by commas, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOSPFRouteInfoList extends Vector implements FStruct {
    public QAsnOSPFRouteInfoList() {
    }
    /**
     * The copy adds the same element objects that arg holds, so both lists share their
     * QAsnOSPFRouteInfo instances. An element of any other type throws ClassCastException at the
     * cast.
     */
    public QAsnOSPFRouteInfoList(QAsnOSPFRouteInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnOSPFRouteInfo) e.nextElement());
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnOSPFRouteInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy is the loop test: decoding goes on until it reports that the sequence-of
        // has ended, so an empty encoding adds nothing. New elements are added after any that the
        // list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOSPFRouteInfo tmp = new QAsnOSPFRouteInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element except the first, and a newline goes after the
            // last one, so an empty list prints only the header line and the closing brace.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for ( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            QAsnOSPFRouteInfo element = (QAsnOSPFRouteInfo) e.nextElement();
            element.print(os, indent + 2 );
            if (!e.hasMoreElements())
                os.println();
        }

        for ( int ii = 0; ii < indent; ii++ )
            os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);

        ps.close();
        return baos.toString();
    }
}
