/*
 * Holds QAsnSAPMulticastGroup entries in a Vector and encodes them as a single sequence-of, whose
 * items are each entry's own sequence, in insertion order. deserialize rebuilds entries one by one
 * until the decoder reports the sequence-of finished. print and toString give a braced,
 * comma-separated text form.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Serv-accp-point 组播
 */
public class QAsnSAPMulticastGroupList extends Vector implements FStruct {

    public QAsnSAPMulticastGroupList() {
    }

    /**
     * Copies references only: both lists then hold the same group objects, so editing an entry's
     * fields through one list is seen in the other. An element of another type throws
     * ClassCastException.
     */
    public QAsnSAPMulticastGroupList(QAsnSAPMulticastGroupList src) {
        for (java.util.Enumeration e = src.elements(); e.hasMoreElements(); ) {
            this.addElement((QAsnSAPMulticastGroup) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (java.util.Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((QAsnSAPMulticastGroup) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy returns true once the decoder reports the end of this sequence-of, so a
        // zero-length one leaves the list as it was. Decoded entries are appended to anything
        // already present.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSAPMulticastGroup tmp = new QAsnSAPMulticastGroup();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        for (java.util.Enumeration e = this.elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSAPMulticastGroup) e.nextElement()).print(os, indent + 2);
            // A newline follows only the last entry; earlier ones are closed by the ',' line
            // printed before the next. An empty list prints the header and then its indent spaces
            // and '}' directly.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * The text comes from print with indent 0 and is decoded with the platform's default charset
     * by ByteArrayOutputStream.toString.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
