/*
 * A growable list of QAsnISISRouteNEInfo entries that is encoded as a sequence-of, with elements
 * kept in insertion order. serialize and deserialize delegate each element to the element's own
 * methods, and print nests the element text inside its own indented block.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnISISRouteAllList
extends Vector implements FStruct {
    public QAsnISISRouteAllList() {
    }

    /**
     * The copy is shallow: it adds the same element objects, so changes to an element show up in
     * both lists.
     */
    public QAsnISISRouteAllList(QAsnISISRouteAllList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnISISRouteNEInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnISISRouteNEInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are read until finishedBy reports the end of the sequence-of, and each one is
        // appended after any existing contents, which are not cleared first. An empty encoded list
        // adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnISISRouteNEInfo tmp = new QAsnISISRouteNEInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        // An empty list prints only this header line followed by '}'.
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (nonePrinted) {
                nonePrinted = false;
            } else {
                os.println(',');
            }
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnISISRouteNEInfo)e.nextElement()).print(os, indent + 2);
            // Only the last element gets a newline here; earlier elements are followed by the
            // comma printed at the start of the next pass.
            if (e.hasMoreElements()) continue;
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
