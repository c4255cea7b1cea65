/*
 * Keeps an ordered list of QAsnSncTunnel records in a raw Vector and encodes it as a SEQUENCE OF.
 * serialize writes the elements in list order inside one framed sequence, and deserialize appends
 * decoded elements until finishedBy reports the end. Elements are cast to QAsnSncTunnel, so any
 * other object in the Vector causes a ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncTunnelList extends Vector implements FStruct {


    public QAsnSncTunnelList() {
    }

    /**
     * Copies references only, so the new list holds the same QAsnSncTunnel objects as arg.
     */
    public QAsnSncTunnelList(QAsnSncTunnelList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnSncTunnel)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnSncTunnel)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy also serves as the loop test. Decoded tunnels are appended, so on a non-empty
        // list the old elements stay ahead of the new ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSncTunnel tmp = new QAsnSncTunnel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * Commas go between elements and a newline follows the last one, so an empty list prints only
     * the header line and then the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnSncTunnel)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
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
