/*
 * Wraps a Vector of QAsnRsvpTunnelRerouterStatusInfo items as an FStruct sequence-of. serialize
 * opens the sequence-of, lets each element write itself in Vector order and closes it with the
 * number returned by the open call. deserialize reads elements one at a time into fresh objects
 * until the decoder reports that numbered sequence finished. print lists the elements inside
 * braces, and toString captures that output.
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

public class QAsnRsvpTunnelRerouterStatusInfoList extends Vector implements FStruct {
    public QAsnRsvpTunnelRerouterStatusInfoList() {
        super();
    }

    /**
     * Shares the element objects with arg instead of copying them; an element of any other type
     * fails the cast.
     */
    public QAsnRsvpTunnelRerouterStatusInfoList(QAsnRsvpTunnelRerouterStatusInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnRsvpTunnelRerouterStatusInfo) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnRsvpTunnelRerouterStatusInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Appends decoded elements after any already present; an empty sequence-of adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnRsvpTunnelRerouterStatusInfo tmp = new QAsnRsvpTunnelRerouterStatusInfo();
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

            ((QAsnRsvpTunnelRerouterStatusInfo) e.nextElement()).print(os, indent + 2);

            // A newline follows only the last element, because each earlier one is ended by the
            // comma line, so two items print as item1, then item2 before the closing brace.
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
