/*
 * Keeps an ordered list of route-filter records in inherited Vector storage and encodes it as a
 * sequence-of, each member written by the record's own serialize. deserialize builds records one
 * by one until the decoder reports the end, and print nests each record's text inside the list's
 * braces.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRouteFilterList extends Vector implements FStruct {
    public QAsnSdnRouteFilterList() {
    }

    /**
     * Copy constructor for QAsnSdnRouteFilterList
     */
    public QAsnSdnRouteFilterList(QAsnSdnRouteFilterList o) {
        // Copies references only: the new list holds the same record objects as o, so a change
        // made to a record through one list shows in the other.
        Enumeration e = o.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSdnRouteFilter) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast to QAsnSdnRouteFilter, so any other element type throws
        // ClassCastException before it is written.
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnSdnRouteFilter) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence-of adds nothing; decoded
        // records are appended after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnRouteFilter tmp = new QAsnSdnRouteFilter();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Elements are separated by ',' and a newline, and the last one is followed by a newline. An
     * empty list prints only the header line and the closing brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSdnRouteFilter) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream pos = new PrintStream(baos);
        print(pos);
        pos.close();
        return baos.toString();
    }
}
