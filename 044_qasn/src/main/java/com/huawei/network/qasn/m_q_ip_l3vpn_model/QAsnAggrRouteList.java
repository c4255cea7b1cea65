/*
 * Holds an ordered list of aggregated routes on top of a raw Vector. It encodes the list as a
 * sequence-of in element order, and decoding appends one route per encoded element until the
 * sequence ends. `print` shows the elements comma-separated inside braces.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The raw Vector accepts any object, but encoding, copying and printing cast every element to
 * QAsnAggrRoute. Any other element type fails with a ClassCastException.
 */
public class QAsnAggrRouteList extends Vector implements FStruct {

    public QAsnAggrRouteList()  {
    }

    /**
     * Only the references are copied: both lists end up holding the same QAsnAggrRoute objects, so
     * editing a route through one list changes it in the other.
     */
    public QAsnAggrRouteList(QAsnAggrRouteList arg) {
        Enumeration e = arg.elements();
        while  (e.hasMoreElements()) {
            addElement((QAsnAggrRoute)(QAsnAggrRoute)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while  (e.hasMoreElements()) {
            ((QAsnAggrRoute)(QAsnAggrRoute)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // `finishedBy` doubles as the end-of-sequence test, so an empty encoded sequence adds
        // nothing. Decoded routes are appended after any elements already in the list rather than
        // replacing them.
        while  (!dec.finishedBy(seq_of_nr)) {
            QAsnAggrRoute tmp = new QAsnAggrRoute();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // Used to put a comma before every element except the first. For three routes the output
        // is `r1,` `r2,` `r3` followed by a newline. An empty list prints just the header line and
        // the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while  (e.hasMoreElements()) {
            if  (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for  (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnAggrRoute)(QAsnAggrRoute)e.nextElement()).print(os, indent + 2);
            if  (!e.hasMoreElements()) {
                os.println();
            }
        }
        for  (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
