/*
 * Keeps an ordered list of QAsnCustomerGroup records and encodes it as a SEQUENCE OF. Each
 * element's encoding, decoding and printing is handed to QAsnCustomerGroup. serialize walks the
 * Vector in order between serializeSequenceOf and finishedBy. deserialize builds a new group per
 * element until the decoder's finishedBy reports the sequence done.
 */
package com.huawei.network.qasn.m_q_customer;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCustomerGroupList extends Vector implements FStruct {

    // constructors
    public QAsnCustomerGroupList() {
        super();
    }

    /**
     * A shallow copy: both lists hold the same QAsnCustomerGroup objects, so editing a group
     * through one list changes it in the other.
     */
    public QAsnCustomerGroupList(QAsnCustomerGroupList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnCustomerGroup)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnCustomerGroup)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes into a fresh group, so no object appears twice; decoded groups are
        // appended after any existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCustomerGroup tmp = new QAsnCustomerGroup();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            // The group's print writes its header right after these spaces, indents its fields to
            // indent+4 and stops at its closing brace with no newline, which the comma or the
            // final println here supplies.
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnCustomerGroup)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
