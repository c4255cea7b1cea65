/*
 * Keeps an ordered Vector of AsnXmlImportResult records and encodes it as a sequence-of, with each
 * record's own sequence nested inside. deserialize keeps adding freshly decoded records until the
 * decoder says the sequence-of is finished. print nests the records one indent step deeper.
 */
package com.huawei.network.qasn.m_asn_trans_util;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class AsnXmlImportResultList extends Vector implements FStruct {
    public AsnXmlImportResultList() {
    }

    /**
     * Shares element references with arg rather than copying each record, so both lists see the
     * same records.
     */
    public AsnXmlImportResultList(AsnXmlImportResultList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnXmlImportResult) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Every element must be an AsnXmlImportResult, or the cast throws ClassCastException.
        while (e.hasMoreElements()) {
            ((AsnXmlImportResult) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // New records are appended after any existing elements; the list is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnXmlImportResult tmp = new AsnXmlImportResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and a newline go between items, and a single newline follows the last item. For an
     * empty list, the closing brace comes right after the header line.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnXmlImportResult) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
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
}
