/*
 * Ordered list of QAsnIPPrefixNameIndex entries held as Vector elements and encoded as a SEQUENCE
 * OF, one nested SEQUENCE per entry in element order.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * MUSE DEFINITION:
 *
 * QAsnIPPrefixNameIndexList SEQUENCE OF
 *  QAsnIPPrefixNameIndex
 */

public class QAsnIPPrefixNameIndexList extends Vector implements FStruct {
    public QAsnIPPrefixNameIndexList() {
    }

    /**
     * The new list shares its QAsnIPPrefixNameIndex objects with arg; only the list itself is new.
     */
    public QAsnIPPrefixNameIndexList(QAsnIPPrefixNameIndexList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnIPPrefixNameIndex) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned here is handed back to finishedBy after the last element is written,
        // which pairs the two calls.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnIPPrefixNameIndex) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        // Appends to whatever the list already holds. Each pass builds a fresh entry, fills it
        // from the decoder and adds it, until finishedBy says the SEQUENCE OF is done.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIPPrefixNameIndex tmp = new QAsnIPPrefixNameIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    // Define print-function.
    public void print(PrintStream os, int indent) {
        // With two entries at indent 0, the output is: the header line, two spaces and the first
        // entry, ',' and a newline, two spaces and the second entry, a newline, and then '}'.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnIPPrefixNameIndex) e.nextElement()).print(os, indent + 2);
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
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
