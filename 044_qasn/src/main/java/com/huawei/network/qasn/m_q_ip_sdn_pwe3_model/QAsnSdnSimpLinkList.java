/*
 * Keeps an ordered list of link records in an untyped Vector and maps it to a sequence-of, one
 * nested link sequence per element. Elements are cast to QAsnSdnSimpLink when copied, encoded or
 * printed, so any other element type causes a ClassCastException there.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnSimpLinkList extends java.util.Vector implements FStruct {

    public QAsnSdnSimpLinkList() {
    }
    ;


    /**
     * Shallow copy: the new list holds the same link objects as arg, not copies.
     */
    public QAsnSdnSimpLinkList(QAsnSdnSimpLinkList arg) {

        java.util.Enumeration e = arg.elements();

        while (e.hasMoreElements())
            addElement((QAsnSdnSimpLink) e.nextElement());
    };


    public void serialize(Encoder enc) throws FStruException {

        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();

        while (e.hasMoreElements())
            ((QAsnSdnSimpLink)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    ;


    public void deserialize(Decoder dec) throws FStruException {

        // Decoded links are appended after any existing elements; the loop runs until the decoder
        // reports the sequence-of finished, so an empty one adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnSimpLink tmp = new QAsnSdnSimpLink();
            tmp.deserialize(dec);
            addElement(tmp);
        } // end of while

    };


    public void print(PrintStream os, int indent) {

        // Elements are separated by a comma and newline, and only the last is followed by a plain
        // newline; an empty list prints just the header line, then the brace at indent.
        boolean       nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            ((QAsnSdnSimpLink)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < (indent); ++ii)
            os.print(' ');
        os.print('}');
    };


    public void print(PrintStream os) {

        print(os, 0);
    }
    ;


    public String toString() {

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    ;
}
