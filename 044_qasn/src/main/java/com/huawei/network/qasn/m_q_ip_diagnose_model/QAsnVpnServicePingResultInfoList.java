/*
 * Keeps an ordered, growable run of ping result records and maps it to and from an encoded
 * SEQUENCE OF, each record coding itself in turn. Encoding writes a header, every element in
 * Vector order, then closes it with the header's number; decoding reads records until the decoder
 * reports that number finished.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVpnServicePingResultInfoList extends Vector implements FStruct {

    public QAsnVpnServicePingResultInfoList() {
        super();
    }

    /**
     * Adds the same record objects as arg, in order, so both lists share them; an element of
     * another type fails the cast.
     */
    public QAsnVpnServicePingResultInfoList(QAsnVpnServicePingResultInfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement((QAsnVpnServicePingResultInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // header
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((QAsnVpnServicePingResultInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // header
        QAsnVpnServicePingResultInfo tmp;

        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is the end test here, so an empty encoded list adds nothing, and decoded
        // records are appended after any elements already present.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnVpnServicePingResultInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // nonePrinted puts a comma line before each element but the first.
            if (!nonePrinted) os.println(',');

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');

            ((QAsnVpnServicePingResultInfo) e.nextElement()).print(os, indent + 2);

            // Only the last element gets a bare newline, so the closing brace starts its own line.
            if (!e.hasMoreElements()) os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
