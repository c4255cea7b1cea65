/*
 * Holds an ordered list of the tunnel hop records from the preceding file and encodes it as an
 * FStruct sequence-of. Each element uses its own serialize, deserialize and print, while the list
 * adds the sequence-of framing around them.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRsvpTunnelHopExList extends Vector implements FStruct {
    public QAsnSdnRsvpTunnelHopExList() {
    }

    /**
     * Adds arg's elements in order as the same object references, so both lists share their hop
     * objects. The cast throws ClassCastException if arg holds an element of another type.
     */
    public QAsnSdnRsvpTunnelHopExList(QAsnSdnRsvpTunnelHopExList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnSdnRsvpTunnelHopEx)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSdnRsvpTunnelHopEx)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded elements are appended after any already in the list. Each loop pass first asks
     * finishedBy whether the sequence-of is complete, so an immediate true leaves the list
     * unchanged.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnRsvpTunnelHopEx tmp = new QAsnSdnRsvpTunnelHopEx();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and newline, and the last element is followed by a
     * newline; an empty list prints the header line and then the closing brace at the given
     * indent.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnSdnRsvpTunnelHopEx)e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements()) continue;
            os.println();
        }
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
