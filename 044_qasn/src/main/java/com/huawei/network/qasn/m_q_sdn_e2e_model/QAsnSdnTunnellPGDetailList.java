/*
 * Holds an ordered list of QAsnSdnTunnellPGDetail elements and moves it to and from an encoder or
 * decoder as a sequence-of. Each element writes or reads itself in list order, between the opening
 * call and finishedBy. The print methods render the list as indented text, and toString captures
 * that text into a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTunnellPGDetailList extends Vector implements FStruct {

    public QAsnSdnTunnellPGDetailList() {
    }

    /**
     * Copies by adding each element reference of arg in order, so both lists share the same
     * element objects. An element of any other type fails the cast with a ClassCastException.
     */
    public QAsnSdnTunnellPGDetailList(QAsnSdnTunnellPGDetailList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnSdnTunnellPGDetail)((QAsnSdnTunnellPGDetail) e.nextElement()));
        }

    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnSdnTunnellPGDetail)((QAsnSdnTunnellPGDetail) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec)
        throws FStruException {
        // Elements are appended to whatever the list already holds, since nothing clears it first.
        // The loop reads one element at a time until finishedBy reports that the sequence opened
        // here has ended.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnTunnellPGDetail tmp = new QAsnSdnTunnellPGDetail();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            ((QAsnSdnTunnellPGDetail)((QAsnSdnTunnellPGDetail) e.nextElement())).print(os,
                indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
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
