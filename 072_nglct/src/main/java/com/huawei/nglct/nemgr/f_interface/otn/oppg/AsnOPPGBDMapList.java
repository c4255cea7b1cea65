/*
 * Stores AsnOPPGBDMap objects in a raw Vector and writes them as one sequence-of, with each
 * element encoding itself in list order between serializeSequenceOf and finishedBy. Reading
 * creates a new AsnOPPGBDMap per entry until the decoder says the sequence-of is done. The print
 * methods lay the elements out one per line, indented two spaces past the list, and toString
 * captures that layout.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMap;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// SEQUENCEOFTYPE: AsnOPPGBDMap

@Deprecated
public class AsnOPPGBDMapList extends Vector implements FStruct {

    public AsnOPPGBDMapList() {
    }

    /**
     * The copy is shallow: both lists refer to the same AsnOPPGBDMap instances, so only the list
     * structure is independent.
     */
    public AsnOPPGBDMapList(final AsnOPPGBDMapList arg) {
        super();
        AsnOPPGBDMap newElement;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            newElement = (AsnOPPGBDMap) e.nextElement();
            addElement((AsnOPPGBDMap) newElement);
        }
    }

    /**
     * Elements go out in Vector order, and the receiving side rebuilds them in that order. A
     * non-AsnOPPGBDMap entry fails the cast with ClassCastException.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnOPPGBDMap) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * finishedBy serves here as the loop test, so no element count is read up front. New entries
     * are added after any existing contents rather than replacing them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnOPPGBDMap tmp = new AsnOPPGBDMap();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints just the "{ -- SEQUENCE OF --" line followed by indent spaces and "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            // The spaces indent where each element starts. The element also gets indent + 2 so
            // that its own nested lines and closing brace sit at that depth.
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnOPPGBDMap) e.nextElement()).print(os, indent + 2);

            // A newline follows only the final element. Earlier elements get their line break from
            // the comma above.
            if (!e.hasMoreElements()) os.println();
        }

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders via print at indent 0 into a byte buffer, decoded with the default charset. The
     * result has no trailing newline.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
