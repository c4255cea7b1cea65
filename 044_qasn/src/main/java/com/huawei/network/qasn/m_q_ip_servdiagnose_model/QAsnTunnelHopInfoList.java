/*
 * Wraps a list of tunnel hop records as one encoded sequence-of. serialize writes each element in
 * list order between the header and finishedBy, and deserialize appends decoded elements to this
 * list until the decoder reports the end. Elements are cast to QAsnTunnelHopInfo on use, so adding
 * any other type causes a ClassCastException when the list is encoded, printed or copied.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelHopInfoList extends Vector implements FStruct {

    public QAsnTunnelHopInfoList() {
    }

    /**
     * Shallow copy: the new list holds the same element objects as arg, so a change to an element
     * through either list shows in both.
     */
    public QAsnTunnelHopInfoList(QAsnTunnelHopInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnTunnelHopInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTunnelHopInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test here. Decoded items are appended after any elements
        // already in the list, so call this on an empty list to get only the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTunnelHopInfo tmp = new QAsnTunnelHopInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // nonePrinted puts a comma before each element except the first. An empty list prints just
        // the header line and the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnTunnelHopInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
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
