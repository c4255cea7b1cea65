/*
 * Holds QAsnTunnelIf records in a Vector and encodes them as a sequence-of. Each element's
 * encoding, decoding and printing is handed to QAsnTunnelIf. Every method casts elements to that
 * type, so only QAsnTunnelIf objects may be stored.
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

public class QAsnTunnelIfList extends Vector implements FStruct {

    public QAsnTunnelIfList() {
    }

    /**
     * Copies references only: both lists then point at the same QAsnTunnelIf objects.
     */
    public QAsnTunnelIfList(QAsnTunnelIfList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnTunnelIf)(QAsnTunnelIf)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnTunnelIf element;
        // Cast in the body, serialize in the update clause: each interface is written in list
        // order, and an empty list writes only the opening and the close.
        for(Enumeration e = elements(); e.hasMoreElements(); element.serialize(enc)) {
            element = (QAsnTunnelIf)e.nextElement();
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy reports the end of the sequence-of, decoding each interface into
        // a fresh default-constructed object.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnTunnelIf tmp = new QAsnTunnelIf();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * Each element is preceded by indent+2 spaces and printed at that indent. A comma and newline
     * separate elements, and a newline follows the last one.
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

            ((QAsnTunnelIf)e.nextElement()).print(os, indent+2);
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
