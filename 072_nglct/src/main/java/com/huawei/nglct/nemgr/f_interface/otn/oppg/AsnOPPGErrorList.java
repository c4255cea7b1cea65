/*
 * Keeps AsnOPPGError objects in a raw Vector and encodes them as one sequence-of, each error
 * serializing itself in list order. Decoding makes a new AsnOPPGError for every entry until the
 * decoder reports the end of the sequence-of. print shows one error per line, nested two spaces
 * deeper than the list, and toString turns that into a String.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOPPGErrorList extends Vector implements FStruct {

    public AsnOPPGErrorList() {
    }

    /**
     * The copy is shallow: the new list shares its AsnOPPGError objects with arg, including their
     * attrStr arrays.
     */
    public AsnOPPGErrorList(final AsnOPPGErrorList arg) {
        super();
        AsnOPPGError newElement;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            newElement = (AsnOPPGError) e.nextElement();
            addElement((AsnOPPGError) newElement);
        }
    }

    /**
     * A stored object that is not an AsnOPPGError makes the cast throw ClassCastException during
     * encoding.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnOPPGError) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Each decoded error is appended, so any entries already in the list are kept ahead of the new
     * ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnOPPGError tmp = new AsnOPPGError();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();) {
            // The comma is written only before a second or later element. For three errors this
            // yields "," after the first two and a newline after the last.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnOPPGError) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) os.println();
        }

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into memory and decodes the bytes with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
