/*
 * Holds QAsnTunnelIfAndIDPair records in a Vector and encodes them as a sequence-of. Each
 * element's encoding, decoding and printing is handed to that class. Every method casts elements
 * to QAsnTunnelIfAndIDPair, so only such objects may be stored.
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

public class QAsnTunnelIfAndIDPairList extends Vector implements FStruct {

    public QAsnTunnelIfAndIDPairList() {
    }

    /**
     * The new list holds the same pair objects as arg, not copies, so a change to a pair shows in
     * both lists.
     */
    public QAsnTunnelIfAndIDPairList(QAsnTunnelIfAndIDPairList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnTunnelIfAndIDPair)(QAsnTunnelIfAndIDPair)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnTunnelIfAndIDPair element;
        // Each element is fetched and cast in the body, then serialized in the update clause,
        // keeping list order. An empty list writes only the sequence-of opening and close.
        for(Enumeration e = elements(); e.hasMoreElements(); element.serialize(enc)) {
            element = (QAsnTunnelIfAndIDPair)e.nextElement();
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy returns true once the sequence-of has been read through. Until then each pair
        // is decoded into a new object and appended.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnTunnelIfAndIDPair tmp = new QAsnTunnelIfAndIDPair();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * Elements are separated by a comma and newline, and the last one is followed by a single
     * newline before the closing brace.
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

            ((QAsnTunnelIfAndIDPair)e.nextElement()).print(os, indent+2);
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
