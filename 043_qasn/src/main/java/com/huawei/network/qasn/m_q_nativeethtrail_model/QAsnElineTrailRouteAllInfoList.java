/*
 * An ordered list of route-all-info records that encodes as a SEQUENCE OF, with each element
 * written and read by its own serialize and deserialize in index order. As a raw Vector it stores
 * Object, so the copy constructor, serialize and print cast every element back to
 * QAsnElineTrailRouteAllInfo. Adding anything else causes a ClassCastException on those paths.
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

public class QAsnElineTrailRouteAllInfoList extends Vector implements FStruct {
    public QAsnElineTrailRouteAllInfoList() {
    }

    public QAsnElineTrailRouteAllInfoList(QAsnElineTrailRouteAllInfoList arg) {
        // The copy holds the same element objects as the source, not copies of them. Each one is
        // added in the loop's update clause.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); this.addElement((QAsnElineTrailRouteAllInfo) ((QAsnElineTrailRouteAllInfo) e.nextElement()))) {
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnElineTrailRouteAllInfo elm;
        // The update clause serializes the element the body has just fetched, so elements go out
        // in index order. An empty list writes only the SEQUENCE OF wrapper.
        for (Enumeration e = this.elements(); e.hasMoreElements(); elm.serialize(enc)) {
            elm = (QAsnElineTrailRouteAllInfo) e.nextElement();
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Reads elements until finishedBy reports the end of this SEQUENCE OF. They are appended
        // after any elements already in the list, which is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnElineTrailRouteAllInfo tmp = new QAsnElineTrailRouteAllInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        // nonePrinted turns false after the first element, so every later element is preceded by a
        // comma line, and the last element is followed by a newline. For two elements at indent 0
        // the output is the header, two spaces plus the first element, ",", two spaces plus the
        // second, then "}".
        for (Enumeration e = this.elements(); e.hasMoreElements(); nonePrinted = false) {
            if (!nonePrinted) {
                os.println(',');
            }

            int ii;
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnElineTrailRouteAllInfo) ((QAsnElineTrailRouteAllInfo) e.nextElement())).print(os, indent + 2);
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
