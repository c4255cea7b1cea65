/*
 * Keeps an ordered list of QAsnAtmConnection records and turns it into a SEQUENCE OF and back by
 * calling each record's serialize, deserialize and print in turn. The raw Vector base accepts any
 * object, but each method here casts elements to QAsnAtmConnection, and any other type raises
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmConnectionList extends Vector implements FStruct {

    // CONSTRUCTOR
    public QAsnAtmConnectionList() {
    }


    public QAsnAtmConnectionList(QAsnAtmConnectionList arg) {
        // elements are shared with the source list, not copied
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnAtmConnection) e.nextElement());
    }

    // CONSTRUCTOR

    // FStruct methods
    public void serialize(final Encoder enc) throws FStruException {
        // Records are encoded in list order; an empty list still yields an opened and closed
        // SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnAtmConnection iter;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            iter = (QAsnAtmConnection) e.nextElement();
            iter.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    } // end serialize

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop stops when finishedBy reports the end of this SEQUENCE OF. The list is not
        // cleared first, so decoded connections are added after any elements already present.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAtmConnection tmp = new QAsnAtmConnection();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    } // end deserialize


    public void print(java.io.PrintStream os, int indent) {

        int ii;
        QAsnAtmConnection i;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Separators go before every element except the first, and a newline follows only the
            // last one. With no elements, only the header line and the closing brace are printed.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
            i = (QAsnAtmConnection) e.nextElement();
            i.print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }

        }

        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print output at indent 0 and decodes the bytes with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    // FStruct methods

} // end class QAsnAtmConnectionList
