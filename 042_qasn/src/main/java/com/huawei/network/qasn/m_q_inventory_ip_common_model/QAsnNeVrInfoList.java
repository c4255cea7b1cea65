/*
 * Keeps an ordered, growable list of QAsnNeVrInfo entries and encodes it as a SEQUENCE OF, one
 * element after another in Vector order. Decoding appends new entries until the decoder reports
 * the sequence number as finished, so decoding into a non-empty list keeps the old entries ahead
 * of the new ones. print lays out each element two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeVrInfoList extends java.util.Vector implements FStruct {
    public QAsnNeVrInfoList() {
        super();
    }

    public QAsnNeVrInfoList(QAsnNeVrInfoList arg) {
        super();
        // Shallow copy: the same element objects end up in both lists, so a change to an entry
        // through either list shows in the other.
        java.util.Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((QAsnNeVrInfo)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration and = this.elements();
        while (and.hasMoreElements())
            ((QAsnNeVrInfo)and.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNeVrInfo tmp = new QAsnNeVrInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        // Elements are separated by a comma and a newline, and only the last one gets a bare
        // newline; an empty list prints the header line followed directly by the closing brace.
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnNeVrInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream p) {
        print(p, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
