/*
 * Keeps AsnDistinguishedResource entries in a raw Vector and encodes them as a SEQUENCE OF, in
 * which each entry writes its own SEQUENCE with optional tagged members. It serves as the
 * lstResOID list of AsnEMSToiFMSRefreshStatusStrc. Decoding creates a fresh
 * AsnDistinguishedResource for each entry, so optional members missing from the input stay null.
 * print writes a header line, then the entries, separated by commas, one indent deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * asn file name: AsnEMSToiFMSRefreshStatusStrcSeqOf
 */
@Deprecated
public class AsnEMSToiFMSRefreshStatusStrcSeqOf extends Vector implements
        FStruct {

    public AsnEMSToiFMSRefreshStatusStrcSeqOf() {
    }

    public AsnEMSToiFMSRefreshStatusStrcSeqOf(
            AsnEMSToiFMSRefreshStatusStrcSeqOf arg) {
        // Adds the source's own element objects, so the copy and the source share the same
        // AsnDistinguishedResource instances.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnDistinguishedResource)(AsnDistinguishedResource) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // All elements must be AsnDistinguishedResource, or the cast throws ClassCastException;
        // print relies on the same rule.
        while (e.hasMoreElements()) {
            ((AsnDistinguishedResource) (AsnDistinguishedResource) e
                    .nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // A fresh instance for each entry keeps optional members of one entry from carrying into
        // the next. The check runs before each read, so an empty sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDistinguishedResource tmp = new AsnDistinguishedResource();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEMSToiFMSRefreshStatusStrcSeqOf --");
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
            ((AsnDistinguishedResource) (AsnDistinguishedResource) e
                    .nextElement()).print(os, indent + 2);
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
        this.print(os, 0);
    }
}
