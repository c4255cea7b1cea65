/*
 * Holds a raw Vector of AsnDevSSLPara objects and encodes it as a SEQUENCE OF. Each element
 * encodes, decodes and prints itself, and this list only opens and closes the sequence around
 * them. Every access casts elements to AsnDevSSLPara, so anything else stored through the
 * inherited Vector methods would raise a ClassCastException here.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfDevSSLParaInqRespSeqOf extends Vector implements FStruct {

    // constructors
    public AsnMapIfDevSSLParaInqRespSeqOf() {
    }

    /**
     * Makes a shallow copy: both lists hold the same element objects, so changing an element
     * through one list changes it in the other.
     */
    public AsnMapIfDevSSLParaInqRespSeqOf(AsnMapIfDevSSLParaInqRespSeqOf arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnDevSSLPara) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // Elements are written in Vector order, which is also the order deserialize rebuilds them
        // in.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnDevSSLPara) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // A new element is created for each entry before decoding into it, so decoded entries
        // never share state. Entries are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDevSSLPara tmp = new AsnDevSSLPara();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfDevSSLParaInqRespSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // The comma is printed before each element after the first, so the last element gets none.
        // An empty list prints only the header lines and the indented closing brace.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            else
                nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnDevSSLPara) e.nextElement()).print(os, indent + 2);
            // Each element's print ends at its brace with no newline, so only the last element
            // gets one here; earlier ones are ended by the comma line.
            if(!e.hasMoreElements()){os.println();}
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
