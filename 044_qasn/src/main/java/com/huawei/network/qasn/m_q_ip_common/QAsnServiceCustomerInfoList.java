/*
 * Keeps QAsnServiceCustomerInfo entries in a Vector and encodes them as a SEQUENCE OF, delegating
 * each element's encoding, decoding and printing to the element itself. Wire order follows Vector
 * order in both directions.
 */
package com.huawei.network.qasn.m_q_ip_common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnServiceCustomerInfoList extends java.util.Vector implements FStruct {
    public QAsnServiceCustomerInfoList() {
    }


    /**
     * Copies element references, not elements, so a byte array edited through one list changes in
     * the other; an element of another type throws ClassCastException.
     */
    public QAsnServiceCustomerInfoList(QAsnServiceCustomerInfoList arg) {
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnServiceCustomerInfo) e.nextElement());
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        // The sequence is opened first and closed with the number it returned after all elements
        // are written, so an empty list still gives an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnServiceCustomerInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // One new element is decoded per pass until finishedBy reports the end, and results are
        // appended after existing entries, so decoding into a non-empty list merges the two.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnServiceCustomerInfo tmp = new QAsnServiceCustomerInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    public void print(java.io.PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
            if (!none_printed) {
                os.println(',');
            }            none_printed = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }            ((QAsnServiceCustomerInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }    os.print('}');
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
//end of class QAsnServiceCustomerInfoList
