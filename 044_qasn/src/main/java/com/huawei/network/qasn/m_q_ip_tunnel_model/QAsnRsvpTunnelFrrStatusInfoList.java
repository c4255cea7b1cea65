/*
 * Wraps a Vector of QAsnRsvpTunnelFrrStatusInfo items as an FStruct so the whole list can be
 * encoded, decoded and printed as one sequence-of. serialize opens a sequence-of on the encoder,
 * has each element serialize itself in Vector order, then closes it with the number the open call
 * returned. deserialize mirrors this, building and appending one element per pass until the
 * decoder reports that sequence finished. print and toString render the same structure as indented
 * text.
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

public class QAsnRsvpTunnelFrrStatusInfoList extends Vector implements FStruct {
    public QAsnRsvpTunnelFrrStatusInfoList() {
        super();
    }

    /**
     * Copies element references, not the elements, so both lists share the same items; any element
     * that is not a QAsnRsvpTunnelFrrStatusInfo fails the cast.
     */
    public QAsnRsvpTunnelFrrStatusInfoList(QAsnRsvpTunnelFrrStatusInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnRsvpTunnelFrrStatusInfo) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnRsvpTunnelFrrStatusInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Appends to whatever the list already holds rather than clearing it first; on an empty
        // sequence-of the loop body never runs.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnRsvpTunnelFrrStatusInfo tmp = new QAsnRsvpTunnelFrrStatusInfo();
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

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnRsvpTunnelFrrStatusInfo) e.nextElement()).print(os, indent + 2);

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
