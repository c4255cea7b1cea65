/*
 * Holds an ordered list of AsnEmlNeIfBaseInfo records and encodes, decodes and prints it as a
 * SEQUENCE OF, handing each record to its own methods. The inherited Vector contents are the only
 * state, and every method walks them in insertion order.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfBaseInfoList extends Vector implements FStruct {
    public AsnEmlNeIfBaseInfoList() {
    }

    // Shallow copy: the elements are shared with the source list
    public AsnEmlNeIfBaseInfoList(AsnEmlNeIfBaseInfoList org) {
        Enumeration e = org.elements();
        while (e.hasMoreElements()) {
            // A source list containing anything other than AsnEmlNeIfBaseInfo throws
            // ClassCastException here.
            addElement((AsnEmlNeIfBaseInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // Records are written in list order between the sequence opened here and the finishedBy
        // call, which closes it using the same number.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnEmlNeIfBaseInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until the decoder reports the end of the sequence and adds one new record per pass
        // after any records already held; an empty sequence leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlNeIfBaseInfo tmp = new AsnEmlNeIfBaseInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean noComma = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!noComma) {
                os.println(',');
            }
            noComma = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnEmlNeIfBaseInfo) e.nextElement()).print(os, indent + 2);
            // A newline ends the last record's line; an empty list prints only the header line and
            // a closing brace at indent.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii2 = 0; ii2 < indent; ii2++) {
            os.print(' ');
        }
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
