/*
 * Holds a raw Vector of AsnLinkTab objects and encodes it as a SEQUENCE OF. Each element encodes,
 * decodes and prints itself, and this list only opens and closes the sequence around them. All
 * access casts to AsnLinkTab, so any other element type added through the inherited Vector methods
 * would raise a ClassCastException.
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
public class AsnMapIfLoadLinksAckSeqOf extends Vector implements FStruct {

    // constructors
    public AsnMapIfLoadLinksAckSeqOf() {
    }

    /**
     * Makes a shallow copy: the same element objects end up in both lists.
     */
    public AsnMapIfLoadLinksAckSeqOf(AsnMapIfLoadLinksAckSeqOf arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnLinkTab) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // Elements are written in Vector order, which is the order deserialize restores.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnLinkTab) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // A new AsnLinkTab is built for each encoded entry and appended. An empty encoded sequence
        // leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnLinkTab tmp = new AsnLinkTab();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfLoadLinksAckSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // The comma comes before each element after the first. An empty list prints only the
        // header lines and the closing brace.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            else
                nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnLinkTab) e.nextElement()).print(os, indent + 2);
            // Elements end at their brace without a newline, so only the last one needs one here.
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
