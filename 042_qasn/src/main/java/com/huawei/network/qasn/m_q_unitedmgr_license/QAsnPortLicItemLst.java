/*
 * Holds an ordered list of QAsnPortLicItem records and encodes, decodes and prints them as one
 * sequence-of value. serialize writes each element in list order between serializeSequenceOf and
 * finishedBy. deserialize creates one new item per encoded element until finishedBy reports the
 * end.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortLicItemLst extends java.util.Vector implements FStruct {
    public QAsnPortLicItemLst() {
    }

    /**
     * copy constructor
     */
    public QAsnPortLicItemLst(final QAsnPortLicItemLst arg) {
        // Only references are copied, so both lists hold the same QAsnPortLicItem objects and a
        // change to an item shows through either list.
        final java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnPortLicItem)((QAsnPortLicItem)e.nextElement()));
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPortLicItem)(QAsnPortLicItem)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded items are appended after any existing elements, so decode into an empty list to
        // get only the decoded items.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnPortLicItem tmp = new QAsnPortLicItem();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final java.io.PrintStream os,final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma and newline separate items, and a newline follows the last; an empty list
            // prints only the header line and the closing brace.
            if (!nonePrinted) { os.println(','); }
            nonePrinted=false;
            for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            ((QAsnPortLicItem)(QAsnPortLicItem)e.nextElement()).print(os,indent+2);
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
