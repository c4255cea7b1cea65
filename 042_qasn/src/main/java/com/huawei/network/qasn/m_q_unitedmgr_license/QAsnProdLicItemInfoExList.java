/*
 * Stores QAsnProdLicItemInfoEx entries in a Vector and maps the whole list to a sequence-of
 * encoding and back, plus an indented text form. Encoding walks the elements in order. Decoding
 * appends one new entry per encoded element until the sequence ends.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProdLicItemInfoExList extends java.util.Vector implements FStruct {
    public QAsnProdLicItemInfoExList() {
    }

    /**
     * copy constructor
     */
    public QAsnProdLicItemInfoExList(final QAsnProdLicItemInfoExList arg) {
        // A shallow copy: the new list refers to the same entry objects as arg, so editing an
        // entry through one list is visible through the other.
        final java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnProdLicItemInfoEx)((QAsnProdLicItemInfoEx)e.nextElement()));
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnProdLicItemInfoEx)(QAsnProdLicItemInfoEx)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each read, so an empty sequence adds nothing; entries are
        // appended after any already present.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnProdLicItemInfoEx tmp = new QAsnProdLicItemInfoEx();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final java.io.PrintStream os,final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // nonePrinted suppresses the separator before the first entry. Later entries are
            // preceded by a comma and newline, and the last is followed by a newline before the
            // closing brace.
            if (!nonePrinted) { os.println(','); }
            nonePrinted=false;
            for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            ((QAsnProdLicItemInfoEx)(QAsnProdLicItemInfoEx)e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) { os.println(); }
        }
        for (int ii = 0; ii < indent ; ++ii) { os.print(' '); }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os,0);    // don't indent by default.
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
