/*
 * Holds an ordered list of QoS profile records on top of Vector and converts the list to and from
 * an ASN.1-style SEQUENCE OF. Each element is encoded, decoded and printed through its own
 * QAsnSdnQosProfileInfo methods.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * struct name : QAsnSdnQosProfileInfoList
 */
public class QAsnSdnQosProfileInfoList extends Vector implements FStruct {
    public QAsnSdnQosProfileInfoList() {
    }

    /**
     * Copies only the element references, so both lists share the same QAsnSdnQosProfileInfo
     * objects.
     */
    public QAsnSdnQosProfileInfoList(QAsnSdnQosProfileInfoList clone) {
        Enumeration e = clone.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSdnQosProfileInfo) e.nextElement());
        }
    }

    /**
     * Each element is cast to QAsnSdnQosProfileInfo, so any other element type in the Vector
     * throws ClassCastException here.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSdnQosProfileInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded records to whatever the list already holds, without clearing it first. The
     * loop reads one record per pass until finishedBy reports the sequence is done, so an empty
     * sequence adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnQosProfileInfo tmp = new QAsnSdnQosProfileInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and newline, and the last element is followed by a plain
     * newline. An empty list prints only the header line and then the closing brace at indent.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSdnQosProfileInfo) e.nextElement()).print(os, indent + 2);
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
