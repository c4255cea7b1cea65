/*
 * Ordered list of QAsnSPRingPingRet records that encodes as one sequence-of. Each element does its
 * own encoding, decoding and printing, in list order. print lays the elements out inside one brace
 * block, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends the raw Vector, so any object can be added. serialize and print cast each element and
 * throw ClassCastException on anything else.
 */
public class QAsnSPRingPingRetList extends Vector implements FStruct {
    public QAsnSPRingPingRetList() {
    }

    /**
     * Shallow copy: the new list holds the same element objects as arg, so a change to an element
     * shows in both.
     */
    public QAsnSPRingPingRetList(QAsnSPRingPingRetList arg) {
        Enumeration e = arg.elements();

        while(e.hasMoreElements()) {
            this.addElement((QAsnSPRingPingRet)((QAsnSPRingPingRet)e.nextElement()));
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while(e.hasMoreElements()) {
            ((QAsnSPRingPingRet)((QAsnSPRingPingRet)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Here the result of finishedBy drives the loop, and elements are read until it reports
        // the end. Decoded records are appended after any existing entries.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnSPRingPingRet tmp = new QAsnSPRingPingRet();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    /**
     * A comma line separates the elements, and one newline follows the last. An empty list prints
     * only the header and then the closing brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while(true) {
            while(e.hasMoreElements()) {
                if(!nonePrinted) {
                    os.println(',');
                }

                nonePrinted = false;

                for(int ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                ((QAsnSPRingPingRet)((QAsnSPRingPingRet)e.nextElement())).print(os, indent + 2);
                if(!e.hasMoreElements()) {
                    os.println();
                }
            }

            for(int i = 0; i < indent; ++i) {
                os.print(' ');
            }

            os.print('}');
            return;
        }
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
