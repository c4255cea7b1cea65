/*
 * Keeps an ordered list of AsnPathViewSupValue entries and converts it to and from the fstru
 * encoding as a sequence-of, or prints it as text. serialize opens a sequence-of, has each element
 * encode itself in list order, then closes it. deserialize mirrors this and builds one fresh
 * element per encoded entry until the decoder reports the end. Elements sit untyped in the
 * inherited Vector, so every method casts them back, and any other object type in the list makes
 * those casts throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <code>
 * List of AsnPathViewSupValue
 * </code>
 */
public class AsnPathViewSupValueList extends Vector implements FStruct {

    /**
     * default constructor
     */
    public AsnPathViewSupValueList() {
    }

    /**
     * copy constructor
     */
    public AsnPathViewSupValueList(AsnPathViewSupValueList from) {
        // The new list holds the same element objects as the source, not copies, so a change made
        // to an element through one list shows through the other.
        Enumeration
                x = from.elements();
        while (x.hasMoreElements()) {
            addElement((AsnPathViewSupValue) x.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int
                seq_of_nr = enc.serializeSequenceOf();
        Enumeration
                x = elements();
        while (x.hasMoreElements()) {
            ((AsnPathViewSupValue) x.nextElement()).serialize(enc);
        }
        // Closing by the number serializeSequenceOf returned ends this sequence-of; an empty list
        // still encodes as an empty sequence-of.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int
                seq_of_nr = dec.deserializeSequenceOf();
        // The end test runs before each read, so an empty encoded sequence-of adds nothing;
        // entries are appended, so decoding into a non-empty list keeps its earlier elements.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPathViewSupValue
                    tmp = new AsnPathViewSupValue();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean
                nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration
                x = elements();
        while (x.hasMoreElements()) {
            // A comma line goes before every element but the first, and a bare newline only after
            // the last; with indent 0 and two elements the output is the header, "  A,", "  B",
            // then "}".
            if (!nonePrinted) {
                os.println(',');
            }
            else {
                nonePrinted = false;
            }
            for (int
                         ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((AsnPathViewSupValue) x.nextElement()).print(os, indent + 2);
            if (!x.hasMoreElements()) {
                os.println();
            }
        }
        // The closing brace goes at the caller's indent with no newline after it, so the enclosing
        // printer decides what follows.
        for (int
                     ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
