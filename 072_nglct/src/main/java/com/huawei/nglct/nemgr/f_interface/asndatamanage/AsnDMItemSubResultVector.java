/*
 * A growable list of AsnDMItemSubResult entries that is written to and read from an FStruct
 * encoder as one SEQUENCE OF, and can be printed as indented text. serialize opens the sequence,
 * writes each element in list order, and closes it with the number it got back. deserialize does
 * the reverse: it reads elements until the decoder reports that same sequence finished. The Vector
 * is raw, so every read casts each element back to AsnDMItemSubResult.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnDMItemSubResultVector.
 */
@Deprecated
public class AsnDMItemSubResultVector extends Vector implements FStruct {
    /**
     * AsnDMItemSubResultVector
     */
    public AsnDMItemSubResultVector() {
    }

    /**
     * AsnDMItemSubResultVector
     *
     * @param arg arg
     */
    public AsnDMItemSubResultVector(AsnDMItemSubResultVector arg) {
        // The new list holds the same element objects as arg, not copies, so a change made to an
        // element through one list shows in both. A non-AsnDMItemSubResult entry in arg throws
        // ClassCastException here.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnDMItemSubResult) e.nextElement());
        }

    }

    public void serialize(Encoder enc)
        throws FStruException {
        // The returned number identifies this open sequence. It must be passed to finishedBy after
        // the last element so the encoder closes the right one.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((AsnDMItemSubResult) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are appended after any already held, so deserializing into a non-empty list
        // keeps the old entries. An empty encoded sequence adds none.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDMItemSubResult tmp = new AsnDMItemSubResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDMItemSubResultVector --");
        // nonePrinted puts a comma line before every element except the first. With two elements
        // at indent 0, the output is the header, '{ -- SEQUENCE OF --', two spaces and the first
        // element, ',', two spaces and the second element, a line break, then '}' with no line
        // break after it.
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

            ((AsnDMItemSubResult) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
