/*
 * Holds an ordered list of QAsnRouteTunnel records and converts it to and from a SEQUENCE OF, and
 * to indented text. Each element encodes, decodes and prints itself, while this class supplies the
 * surrounding sequence markers and separators.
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

public class QAsnRouteTunnelList extends Vector implements FStruct {

    public QAsnRouteTunnelList() {
    }
    
    /**
     * Only the list is new: it holds the same QAsnRouteTunnel objects as arg, so editing a tunnel
     * through either list changes both.
     */
    public QAsnRouteTunnelList(QAsnRouteTunnelList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnRouteTunnel)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc)
    throws FStruException {
        // The number returned here identifies this sequence and must be handed back to finishedBy
        // once every tunnel is written.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnRouteTunnel)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh QAsnRouteTunnel so its fields start from the constructor
        // defaults; entries are appended after any already held.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnRouteTunnel tmp = new QAsnRouteTunnel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnRouteTunnel)e.nextElement()).print(os, indent+2);
            // Only the last element gets a newline without a comma, so the closing brace starts
            // its own line; an empty list prints just the header line and the brace.
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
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
