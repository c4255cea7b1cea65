/*
 * Keeps QAsnProductLicApplyInfoEx records in a Vector and converts them to and from a sequence-of
 * encoding or indented text. Each element serializes itself, in list order, inside the sequence
 * opened by serializeSequenceOf. Decoding reads elements until finishedBy says the sequence is
 * done.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProdLicApplyInfoExList extends java.util.Vector implements FStruct {
    public QAsnProdLicApplyInfoExList() {
    }

    /**
     * copy constructor
     */
    public QAsnProdLicApplyInfoExList(final QAsnProdLicApplyInfoExList arg) {
        // The new list shares its elements with arg; the items themselves are not copied.
        final java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnProductLicApplyInfoEx)((QAsnProductLicApplyInfoEx)e.nextElement()));
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number from serializeSequenceOf ties the closing finishedBy call to this sequence,
        // while each element opens and closes its own sequence in between.
        final int seq_of_nr = enc.serializeSequenceOf();
        final java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnProductLicApplyInfoEx)(QAsnProductLicApplyInfoEx)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded sequence adds nothing;
        // decoded items are appended to whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnProductLicApplyInfoEx tmp = new QAsnProductLicApplyInfoEx();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final java.io.PrintStream os,final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) { os.println(','); }
            nonePrinted=false;
            // Each item starts after indent + 2 spaces and is printed with that indent, so its
            // fields land at indent + 4. Example: at indent 0, items start at column 2 and their
            // fields at column 4.
            for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            ((QAsnProductLicApplyInfoEx)(QAsnProductLicApplyInfoEx)e.nextElement()).print(os,indent+2);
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
