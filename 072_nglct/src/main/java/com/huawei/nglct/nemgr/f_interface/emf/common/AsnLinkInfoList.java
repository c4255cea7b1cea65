/*
 * Holds AsnLinkTab elements in a raw Vector and encodes them as one sequence-of, delegating each
 * element's encoding, decoding and printing to AsnLinkTab.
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
public class AsnLinkInfoList extends Vector implements FStruct {

    public AsnLinkInfoList() {
    }

    /**
     * The new list holds the same AsnLinkTab objects as arg, so changing an element through one
     * list shows in the other.
     */
    public AsnLinkInfoList(AsnLinkInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnLinkTab) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Elements are written in Vector order; any element that is not an AsnLinkTab throws
        // ClassCastException here.
        while (e.hasMoreElements()) {
            ((AsnLinkTab) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one AsnLinkTab and appends it after any elements already present.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnLinkTab tmp = new AsnLinkTab();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnLinkInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        // A comma line goes before every element but the first and a newline after the last; each
        // element prints at indent + 2.
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((AsnLinkTab) e.nextElement()).print(os, indent + 2);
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
        print(os, 0);
    }
}
