/*
 * Keeps an ordered Vector of QAsnSncL3Frr records and encodes, decodes or prints them as one
 * sequence-of, handing each element to its own methods in list order.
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

public class QAsnSncL3FrrList extends Vector implements FStruct {

    public QAsnSncL3FrrList() {
        super();
    }

    /**
     * Shallow copy: both lists end up holding the same QAsnSncL3Frr objects.
     */
    public QAsnSncL3FrrList(QAsnSncL3FrrList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            QAsnSncL3Frr tmp = (QAsnSncL3Frr) e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSncL3Frr) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Adds decoded records after any existing ones until the decoder reports the end of the
     * sequence-of.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSncL3Frr tmp = new QAsnSncL3Frr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints the header line and then the brace at indent. With two elements at
     * indent 0, the output is the header, then two spaces with the first element and a comma, then
     * two spaces with the second element, then a closing brace on its own line.
     */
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
            ((QAsnSncL3Frr) e.nextElement()).print(os, indent + 2);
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
