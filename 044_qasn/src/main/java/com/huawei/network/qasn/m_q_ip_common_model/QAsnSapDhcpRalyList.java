/*
 * Holds an ordered list of QAsnSapDhcpRaly records and encodes it as a sequence-of:
 * serializeSequenceOf opens it, each record serializes itself in list order, and finishedBy closes
 * it. deserialize decodes records one after another and appends each until finishedBy reports the
 * end. It leaves any existing entries in place. print and toString give the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSapDhcpRalyList extends Vector implements FStruct {
    public QAsnSapDhcpRalyList() {
    }

    /**
     * The new list refers to the same record objects as arg; nothing inside them is copied, and a
     * non-QAsnSapDhcpRaly element throws ClassCastException.
     */
    public QAsnSapDhcpRalyList(QAsnSapDhcpRalyList arg) {
        Enumeration elements = arg.elements();
        while(elements.hasMoreElements()){
            addElement((QAsnSapDhcpRaly) elements.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration elements = elements(); elements.hasMoreElements(); ) {
            ((QAsnSapDhcpRaly)elements.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each record is fully decoded before the end check runs again; an empty sequence leaves
        // the list unchanged.
        while (!(dec.finishedBy(seq_of_nr))) {
            QAsnSapDhcpRaly tmp = new QAsnSapDhcpRaly();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration elements = elements(); elements.hasMoreElements(); ) {
            // nonePrinted suppresses the separator before the first record, so two records print
            // as first, comma and newline, second, newline, then the closing brace.
            if (!nonePrinted) os.println(',');else nonePrinted = false;
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnSapDhcpRaly)elements.nextElement()).print(os,indent+2);
            if (!elements.hasMoreElements()) os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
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
