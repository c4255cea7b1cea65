/*
 * Holds an ordered list of QAsnTunnelKeyResult records and converts it to and from an encoded
 * SEQUENCE OF. In serialize, the number returned when the sequence is opened is passed back to
 * finishedBy to close it, and each element serializes itself in between. deserialize loops until
 * the decoder reports that same sequence finished. print and toString render a nested,
 * comma-separated text view.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelKeyResultList extends Vector implements FStruct {

    public QAsnTunnelKeyResultList() {
    }

    /**
     * The new list shares arg's element objects rather than copying them. Any element of another
     * type fails the cast with ClassCastException.
     */
    public QAsnTunnelKeyResultList(QAsnTunnelKeyResultList arg) {
        Enumeration en = null;
        en = arg.elements();
        while (en.hasMoreElements()) {
            addElement((QAsnTunnelKeyResult) en.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration en = this.elements();
        while (en.hasMoreElements()) {
            ((QAsnTunnelKeyResult) en.nextElement()).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();

        // Each pass creates one new element and appends it. Existing elements are kept, so
        // decoding into a non-empty list grows it.
        while (!dec.finishedBy(seqOfNr)) {
            QAsnTunnelKeyResult tmp  = new QAsnTunnelKeyResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean pr = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration en = this.elements();
        while (en.hasMoreElements()) {
            // pr is true only before the first element, so commas separate elements without
            // leading the list. An empty list prints just the header line and "}".
            if (!pr) {
                os.println(',');
            } else {
                pr = false;
            }
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            ((QAsnTunnelKeyResult) en.nextElement()).print(os, indent + 2);
            if (!en.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0 ; ii < indent ; ii++) {
            os.print(' ');
        }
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
