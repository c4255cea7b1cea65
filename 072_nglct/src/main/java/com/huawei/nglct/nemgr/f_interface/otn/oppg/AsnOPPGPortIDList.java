/*
 * Stores AsnOPPGPortID objects in a raw Vector and encodes them as one sequence-of, with each
 * element serializing itself in list order. Decoding builds a new AsnOPPGPortID per entry until
 * finishedBy reports the end. The print methods put one element per line, indented two spaces past
 * the list, and toString captures that layout.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGPortID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// SEQUENCEOFTYPE: AsnOPPGPortID

@Deprecated
public class AsnOPPGPortIDList extends Vector implements FStruct {

    public AsnOPPGPortIDList() {
    }

    /**
     * The copy is shallow: both lists point at the same AsnOPPGPortID instances.
     */
    public AsnOPPGPortIDList(final AsnOPPGPortIDList arg) {
        super();
        AsnOPPGPortID newElement;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            newElement = (AsnOPPGPortID) e.nextElement();
            addElement((AsnOPPGPortID) newElement);
        }
    }

    /**
     * Vector order becomes encoding order. An entry of another type throws ClassCastException at
     * the cast.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnOPPGPortID) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * finishedBy is checked before each element, so an empty sequence-of adds nothing. Decoded
     * entries are appended after any existing ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnOPPGPortID tmp = new AsnOPPGPortID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();) {
            // The comma is written only between elements, never before the first.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            // The leading spaces place each element's first line, and indent + 2 is passed on for
            // the element's nested lines.
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnOPPGPortID) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) os.println();
        }

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Builds the String from print at indent 0, decoded with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
