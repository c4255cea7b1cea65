/*
 * Keeps an ordered Vector of AsnXmlExportResult records and encodes it as one sequence-of, with
 * each record written as its own nested sequence. deserialize appends a freshly decoded record for
 * each item until the decoder reports the end. print lays the records out one indent step deeper
 * than the list.
 */
package com.huawei.network.qasn.m_asn_trans_util;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class AsnXmlExportResultList extends Vector implements FStruct {
    public AsnXmlExportResultList() {
    }

    /**
     * Copies element references, not records, so both lists point at the same AsnXmlExportResult
     * objects.
     */
    public AsnXmlExportResultList(AsnXmlExportResultList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnXmlExportResult) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Every element must be an AsnXmlExportResult, or the cast throws ClassCastException.
        while (e.hasMoreElements()) {
            ((AsnXmlExportResult) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Existing elements are kept, so decoding into a non-empty list grows it rather than
        // replacing its contents.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnXmlExportResult tmp = new AsnXmlExportResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Each element line starts at indent+2 spaces and the element itself prints with indent+2.
     * With indent 2, each record's fields sit at 6 spaces, and its closing brace and the list's
     * item lines sit at 4.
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
            ((AsnXmlExportResult) e.nextElement()).print(os, indent + 2);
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
