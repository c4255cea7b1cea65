/*
 * An ordered list of route records encoded as a SEQUENCE OF, where each element writes and reads
 * itself in turn. It serves as the optional route list inside the all-info record. As a raw Vector
 * it stores Object, and serialize, print and the copy constructor cast each element to
 * QAsnElineTrailRouteInfo, so only that type may be added.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnElineTrailRouteInfoList extends Vector implements FStruct {
    public QAsnElineTrailRouteInfoList() {
    }

    public QAsnElineTrailRouteInfoList(QAsnElineTrailRouteInfoList arg) {
        // The new list refers to the same element objects as the source. Changing an element
        // through one list is visible through the other.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement((QAsnElineTrailRouteInfo) ((QAsnElineTrailRouteInfo) e.nextElement()))) {
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnElineTrailRouteInfo elm;
        // The body fetches the next element, and the update clause serializes it. An empty list
        // produces just the SEQUENCE OF wrapper.
        for (Enumeration e = this.elements(); e.hasMoreElements(); elm.serialize(enc)) {
            elm = (QAsnElineTrailRouteInfo) e.nextElement();
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass decodes a fresh element and appends it, stopping when finishedBy reports the
        // end of the SEQUENCE OF. Existing contents are kept in front.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnElineTrailRouteInfo tmp = new QAsnElineTrailRouteInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        // The comma line is printed before every element except the first, and a newline follows
        // only the last. An empty list at indent 0 prints the header line and then "}".
        for (Enumeration e = this.elements(); e.hasMoreElements(); nonePrinted = false) {
            if (!nonePrinted) {
                os.println(',');
            }

            int ii;
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnElineTrailRouteInfo) ((QAsnElineTrailRouteInfo) e.nextElement())).print(os, indent + 2);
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
