/*
 * Holds AsnRelation entries in a raw Vector and encodes them as a SEQUENCE OF.
 * AsnDistinguishedResource uses it for its optional aResRelation member, under an implicit tag.
 * Decoding appends a new AsnRelation for each encoded entry until the decoder reports the sequence
 * finished. print lists the entries, separated by commas, one indent deeper than the caller's.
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
 * print emits no header line before the opening brace, matching AsnDistinguishedResource.
 */
@Deprecated
public class AsnDistinguishedResourceSeqOf extends Vector implements FStruct {

    public AsnDistinguishedResourceSeqOf() {
    }

    /**
     * The copy holds the same AsnRelation objects as the source, not copies of them.
     */
    public AsnDistinguishedResourceSeqOf(AsnDistinguishedResourceSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnRelation)(AsnRelation) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnRelation) (AsnRelation) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded list leaves the Vector unchanged, and entries decoded here are added
        // after any already present.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnRelation tmp = new AsnRelation();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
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
            ((AsnRelation) (AsnRelation) e.nextElement()).print(os, indent + 2);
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
