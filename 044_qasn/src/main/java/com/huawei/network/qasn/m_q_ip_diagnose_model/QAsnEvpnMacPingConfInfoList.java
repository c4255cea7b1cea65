/*
 * Keeps an ordered, growable list of QAsnEvpnMacPingConfInfo records on top of a raw Vector. It
 * encodes them as one sequence-of, decodes by appending records until the decoder reports the end,
 * and prints them as a nested block. Each operation casts elements to QAsnEvpnMacPingConfInfo, so
 * storing any other type makes them throw ClassCastException.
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

public class QAsnEvpnMacPingConfInfoList extends Vector implements FStruct {
    public QAsnEvpnMacPingConfInfoList() {
    }

    /**
     * A shallow copy: both lists then refer to the same record objects, so a change made through
     * one list shows in the other.
     */
    public QAsnEvpnMacPingConfInfoList(QAsnEvpnMacPingConfInfoList val) {
        Enumeration enu = val.elements();
        while (enu.hasMoreElements()) {
            addElement((QAsnEvpnMacPingConfInfo) enu.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int pos = enc.serializeSequenceOf();
        Enumeration enu = elements();
        while (enu.hasMoreElements()) {
            ((QAsnEvpnMacPingConfInfo) enu.nextElement()).serialize(enc);
        }
        enc.finishedBy(pos);
    }

    /**
     * The end check runs before each element, so an empty sequence adds nothing. Decoded records
     * are appended after any existing contents, because the list is not cleared first.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int pos = dec.deserializeSequenceOf();
        for (;;) {
            if (dec.finishedBy(pos))
                break;
            // A fresh record already has its nested key and oPingParam, which its deserialize
            // needs.
            QAsnEvpnMacPingConfInfo __tmp = new QAsnEvpnMacPingConfInfo();
            __tmp.deserialize(dec);
            addElement(__tmp);
        }
    }

    /**
     * Writes "," plus a newline between records and a newline after the last, because each
     * record's print ends right after its "}". An empty list prints only the header line and the
     * indented "}".
     */
    public void print(PrintStream os, int indent) {
        boolean first = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration enu = elements();
        while (enu.hasMoreElements()) {
            if (!first)
                os.println(',');
            first = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((QAsnEvpnMacPingConfInfo) enu.nextElement()).print(os, indent + 2);
            if (!enu.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
