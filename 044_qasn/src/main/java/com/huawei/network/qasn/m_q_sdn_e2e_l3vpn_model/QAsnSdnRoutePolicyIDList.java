/*
 * Keeps an ordered list of route policy ID records in a Vector and encodes it as a sequence-of,
 * each element written by its own serialize. Decoding appends one new record per element until the
 * decoder reports the end, and print places each record's text between the list's braces.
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

public class QAsnSdnRoutePolicyIDList extends Vector implements FStruct {
    public QAsnSdnRoutePolicyIDList() {
    }

    /**
     * Copy constructor for QAsnSdnRoutePolicyIDList
     */
    public QAsnSdnRoutePolicyIDList(QAsnSdnRoutePolicyIDList o) {
        // Copies references only, so both lists hold the same QAsnSdnRoutePolicyID objects and an
        // edit to one record is seen through either list.
        Enumeration e = o.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSdnRoutePolicyID) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast to QAsnSdnRoutePolicyID, so any other element type throws
        // ClassCastException before it is written.
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnSdnRoutePolicyID) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element, so an empty sequence-of yields no records;
        // decoded records are appended after whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnRoutePolicyID tmp = new QAsnSdnRoutePolicyID();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Records are separated by ',' and a newline, and a newline follows the last one. An empty
     * list prints only the header and the closing brace at indent spaces.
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
            ((QAsnSdnRoutePolicyID) e.nextElement()).print(os, indent + 2);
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
