/*
 * Holds a list of BigInteger values and converts it to and from a SEQUENCE OF integers through the
 * Encoder and Decoder, plus an indented text dump. serialize opens a sequence-of, writes each
 * element in list order, then closes it with the number that the open call returned. deserialize
 * reads integers until the decoder reports that sequence finished, appending each one. toString
 * renders the list through print.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOPPGSeqOf extends Vector implements FStruct {
    public AsnOPPGSeqOf() {
    }

    /**
     * The new list holds the same BigInteger objects as the source; BigInteger is immutable, so
     * the two lists share values but not membership.
     */
    public AsnOPPGSeqOf(AsnOPPGSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((BigInteger) ((BigInteger) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this sequence-of and must be passed to finishedBy after
        // the last element so the encoder can close it.
        int seq_of_nr = enc.serializeSequenceOf();

        BigInteger child;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            child = (BigInteger) e.nextElement();
            enc.serializeInteger(child);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded values are appended after any values already held, so start from an empty list
        // to get only the decoded ones; an empty encoded sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            java.math.BigInteger tmp;
            tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        BigInteger child;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma ends the previous line before each element after the first, and the last
            // element ends with a bare newline. With indent 0 and elements 1 and 2, this prints
            // the header, then "  1,", then "  2", then "}".
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (int ii = 0; ii < indent +2; ++ii) os.print(' ');

            child = (BigInteger) e.nextElement();
            os.print(child.toString());
            if (!e.hasMoreElements()) os.println();
        }

        for (int ii = 0; ii < (indent ); ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

    @Override
    public String toString() {
        // Printing goes to an in-memory stream that is closed to flush it, and the bytes become
        // text in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }
}
