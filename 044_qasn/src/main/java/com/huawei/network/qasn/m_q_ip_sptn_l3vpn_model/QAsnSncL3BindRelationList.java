/*
 * Keeps an ordered Vector of QAsnSncL3BindRelation records and encodes, decodes or prints them as
 * one sequence-of. Each element does its own work, in list order.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncL3BindRelationList extends Vector implements FStruct {

    public QAsnSncL3BindRelationList() {
        super();
    }

    /**
     * Shallow copy: the new list holds the same element objects as arg, so a change made to an
     * element through one list shows in the other.
     */
    public QAsnSncL3BindRelationList(QAsnSncL3BindRelationList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            QAsnSncL3BindRelation tmp = (QAsnSncL3BindRelation) e.nextElement();
            addElement(tmp);
        }
    }

    /**
     * Every element must be a QAsnSncL3BindRelation; any other object added through the raw Vector
     * type fails the cast with ClassCastException.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSncL3BindRelation) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded records after any elements already present. The loop reads until the decoder
     * reports the end of this sequence-of, so an empty encoded list adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSncL3BindRelation tmp = new QAsnSncL3BindRelation();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSncL3BindRelation) e.nextElement()).print(os, indent + 2);
            if (false == e.hasMoreElements()) {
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
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
