/*
 * Keeps an ordered, growable list of QAsnAtmCCActivationAtt records and converts it to and from a
 * SEQUENCE OF form by passing each element to the record's own serialize, deserialize and print.
 * Because the base is a raw Vector, any object can be added, but every method here casts elements
 * to the record type and throws ClassCastException on anything else.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmCCActivationAttList extends Vector implements FStruct {

    // CONSTRUCTOR
    public QAsnAtmCCActivationAttList() {
    }


    public QAsnAtmCCActivationAttList(QAsnAtmCCActivationAttList arg) {

        // elements are shared with the source list, not copied
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnAtmCCActivationAtt) e.nextElement());

    }

    // CONSTRUCTOR

    // FStruct methods

    public void serialize(final Encoder enc) throws FStruException {

        // Elements are written in list order; an empty list still produces an opened and closed
        // SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnAtmCCActivationAtt iter;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            iter = (QAsnAtmCCActivationAtt) e.nextElement();
            iter.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    } // end serialize


    public void deserialize(final Decoder dec) throws FStruException {

        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads records until finishedBy reports the end of this SEQUENCE OF. The list is not
        // cleared first, so decoded records are appended after any elements already in it.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAtmCCActivationAtt tmp = new QAsnAtmCCActivationAtt();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    } // end deserialize


    public void print(java.io.PrintStream os, int indent) {

        int ii;
        QAsnAtmCCActivationAtt i;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element but the first, and a newline follows only the
            // last. Two elements therefore print as "first," and "second" on separate lines, and
            // an empty list prints only the header line and the brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
            i = (QAsnAtmCCActivationAtt) e.nextElement();
            i.print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    // FStruct methods

} // end class QAsnAtmCCActivationAttList
