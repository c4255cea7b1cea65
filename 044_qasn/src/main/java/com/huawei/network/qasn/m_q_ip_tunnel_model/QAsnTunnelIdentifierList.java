/*
 * Holds tunnel identifier records in a Vector and encodes them as a sequence-of. Each element's
 * encoding, decoding and printing is handed to QAsnTunnelIdentifier. Every method casts elements
 * to that type, so only QAsnTunnelIdentifier objects may be stored.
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

public class QAsnTunnelIdentifierList extends Vector implements FStruct {

    public QAsnTunnelIdentifierList() {
    }

    /**
     * Adds arg's element objects themselves rather than copies, so editing an element through one
     * list also changes it in the other.
     */
    public QAsnTunnelIdentifierList(QAsnTunnelIdentifierList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnTunnelIdentifier)(QAsnTunnelIdentifier)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnTunnelIdentifier element;
        // The cast runs in the loop body and serialize runs in the update clause, so each element
        // is written in list order right after it is fetched. An empty list writes only the
        // opening and the close.
        for(Enumeration e = elements(); e.hasMoreElements(); element.serialize(enc)) {
            element = (QAsnTunnelIdentifier)e.nextElement();
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy is used as a test. Elements are read until it returns true, each into a
        // fresh object appended in order.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnTunnelIdentifier tmp = new QAsnTunnelIdentifier();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * Prints a comma and newline between elements and one newline after the last. An empty list
     * prints only the header line and the closing brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }

            ((QAsnTunnelIdentifier)e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements()) {
                os.println();
            }
        }

        for(int ii = 0; ii < indent; ii++) {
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
