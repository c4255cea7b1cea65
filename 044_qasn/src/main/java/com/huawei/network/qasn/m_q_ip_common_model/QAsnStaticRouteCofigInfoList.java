/*
 * Keeps an ordered list of QAsnStaticRouteCofigInfo records in a Vector and encodes it as a
 * SEQUENCE OF, with each record writing its own optional fields. Decoding creates a fresh record
 * for each encoded entry and reads until finishedBy reports the end. print nests each record's
 * text two spaces deeper than the list's braces.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStaticRouteCofigInfoList extends Vector implements FStruct {

    public QAsnStaticRouteCofigInfoList() {
    }

    /**
     * Only the references are copied, so records changed through one list also change in the
     * other; use the record copy constructor to get independent records.
     */
    public QAsnStaticRouteCofigInfoList(QAsnStaticRouteCofigInfoList arg) {
        for (Enumeration e = arg.elements();
                e.hasMoreElements();) {
            this.addElement((QAsnStaticRouteCofigInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements();
                e.hasMoreElements();) {
            ((QAsnStaticRouteCofigInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass uses a new default record, so a field that is absent from the input keeps that
        // record's default (-1 or null).
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnStaticRouteCofigInfo tmp = new QAsnStaticRouteCofigInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements();
                e.hasMoreElements();) {
            // The comma goes after the previous element, so no comma follows the last record; a
            // newline follows it instead.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnStaticRouteCofigInfo) e.nextElement()).print(os, indent +
                    2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
