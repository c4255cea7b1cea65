/*
 * Keeps QAsnOspfNbr records in a Vector and encodes them as an ASN.1 SEQUENCE OF, writing one
 * nested SEQUENCE per element in Vector order. deserialize appends decoded records until the
 * decoder reports the end of the SEQUENCE OF. print and toString give an indented text dump of
 * every element.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOspfNbrList extends Vector implements FStruct {

    public QAsnOspfNbrList() {
    }

    /**
     * Adds arg's element objects by reference, so both lists hold the same QAsnOspfNbr instances;
     * an element that is not a QAsnOspfNbr fails the cast with ClassCastException.
     */
    public QAsnOspfNbrList(final QAsnOspfNbrList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnOspfNbr) e.nextElement());
        }
    }

    public void serialize(final Encoder enc)
    throws FStruException {
        // ASN.1 SEQUENCE OF-Begin
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnOspfNbr)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec)
    throws FStruException {
        // ASN.1 SEQUENCE OF-Begin
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test and no closing call follows the loop. An empty SEQUENCE OF
        // adds no elements, and decoded records are appended after any already in the list.
        while(!dec.finishedBy(seq_of_nr)) {
            final QAsnOspfNbr tmp = new QAsnOspfNbr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final java.io.PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma and newline go before every element except the first, and a plain newline
            // follows only the last; an empty list prints the header line and then the closing
            // brace directly.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnOspfNbr)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
