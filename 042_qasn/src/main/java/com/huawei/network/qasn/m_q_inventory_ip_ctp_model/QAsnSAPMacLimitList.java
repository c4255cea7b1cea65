/*
 * Keeps an ordered list of QAsnSAPMacLimit entries on top of Vector and encodes it as one
 * sequence-of, whose items are each entry's own sequence. deserialize appends entries until the
 * decoder reports the sequence-of finished. print writes the entries comma-separated inside
 * braces.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * MAC地址限定列表
 */
public class QAsnSAPMacLimitList extends Vector implements FStruct {

    public QAsnSAPMacLimitList() {
    }

    /**
     * Adds the same element objects as src, so editing an entry through either list shows in both.
     * An element of any other type throws ClassCastException.
     */
    public QAsnSAPMacLimitList(QAsnSAPMacLimitList src) {
        for (java.util.Enumeration e = src.elements(); e.hasMoreElements(); ) {
            this.addElement((QAsnSAPMacLimit) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (java.util.Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((QAsnSAPMacLimit) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Loops on finishedBy, so an empty sequence-of adds nothing. Decoded entries are appended
     * after any already held, since nothing clears the list first.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSAPMacLimit tmp = new QAsnSAPMacLimit();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        for (java.util.Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // The flag puts ',' plus a newline before every entry but the first. With two entries
            // the output is the header line, entry, ',', entry, newline, then the indented brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSAPMacLimit) e.nextElement()).print(os, indent + 2);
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

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
