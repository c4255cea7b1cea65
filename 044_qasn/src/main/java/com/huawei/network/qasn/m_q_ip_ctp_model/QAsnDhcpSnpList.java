/*
 * Keeps a growable list of QAsnDhcpSnp records that encodes as a SEQUENCE OF, each element writing
 * itself in turn, and decodes by reading elements until the decoder reports the sequence is done.
 * Elements sit in the raw Vector, so each access casts to QAsnDhcpSnp, and an element of another
 * type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDhcpSnpList extends Vector implements FStruct {
    public QAsnDhcpSnpList() {
    }

    /**
     * Adds the same element objects from that, so both lists refer to the same records afterwards.
     */
    public QAsnDhcpSnpList(QAsnDhcpSnpList that) {
        Enumeration e = that.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnDhcpSnp) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnDhcpSnp) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test here. Decoded elements are appended after any already
        // in the list, which is not cleared first.
        while (!dec.finishedBy(seqOfNr)) {
            QAsnDhcpSnp el = new QAsnDhcpSnp();
            el.deserialize(dec);
            addElement(el);
        }
    }

    public void print(PrintStream os, int indentLevel) {
        // For an empty list the loop never runs, and the output is the header line followed by the
        // indented closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int i = 0; i < indentLevel + 2; i++) {
                os.print(' ');
            }
            ((QAsnDhcpSnp) e.nextElement()).print(os, indentLevel + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int i2 = 0; i2 < indentLevel; i2++) {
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
