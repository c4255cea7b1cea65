/*
 * Keeps an ordered list of port bandwidth entries and encodes it as a sequence-of in which each
 * element encodes itself. Decoding appends fresh entries until the decoder says the sequence-of
 * has ended.
 */
package com.huawei.network.qasn.m_q_ip_hardpipe_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortHardPipeBandwidthList extends java.util.Vector implements FStruct {
    public QAsnPortHardPipeBandwidthList() {
        super();
    }

    /**
     * Shares element references with arg instead of copying them; an element of another type fails
     * the cast with ClassCastException.
     */
    public QAsnPortHardPipeBandwidthList(final QAsnPortHardPipeBandwidthList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnPortHardPipeBandwidth) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number ties this sequence-of to the finishedBy call after the loop.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPortHardPipeBandwidth) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass creates a new entry with default fields, so optional fields absent from the
        // input stay null.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortHardPipeBandwidth tmp = new QAsnPortHardPipeBandwidth();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE OF --");
        boolean nonePrinted = true;
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnPortHardPipeBandwidth) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = null;
        ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
