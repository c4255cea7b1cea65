/*
 * Keeps an ordered list of AsnPortRes entries and converts it to and from the fstru encoding as a
 * sequence-of, or prints it as text. serialize opens a sequence-of, has each element encode itself
 * in list order, then closes it. deserialize builds a fresh AsnPortRes for each encoded entry
 * until the decoder reports the end. Elements sit untyped in the inherited Vector, so every method
 * casts them back, and any other object type in the list makes those casts throw
 * ClassCastException.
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
 * List of AsnPortRes
 * </code>
 */

@Deprecated
public class AsnPortResList extends Vector implements FStruct {

    /**
     * default constructor
     */
    public AsnPortResList() {
    }

    /**
     * copy constructor
     */
    public AsnPortResList(AsnPortResList from) {
        // The new list refers to the same AsnPortRes objects as the source; it does not copy them
        // the way AsnPortRes's own copy constructor copies its fields.
        Enumeration
                x = from.elements();
        while (x.hasMoreElements()) {
            addElement((AsnPortRes) x.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int
                seq_of_nr = enc.serializeSequenceOf();
        Enumeration
                x = elements();
        while (x.hasMoreElements()) {
            ((AsnPortRes) x.nextElement()).serialize(enc);
        }
        // Ends the sequence-of opened above by its number; an empty list still encodes as an empty
        // sequence-of.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int
                seq_of_nr = dec.deserializeSequenceOf();
        // The end test runs before each read, so an empty encoded list adds nothing; entries are
        // appended, so decoding into a non-empty list keeps its earlier elements.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPortRes
                    tmp = new AsnPortRes();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // The label goes out flush left before the header, and each element prints its own label
        // too, so one label line appears per entry.
        os.println("-- asn file name: AsnPortResList --");
        boolean
                nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration
                x = elements();
        while (x.hasMoreElements()) {
            // A comma line goes before every element but the first, and a bare newline only after
            // the last; with indent 0 and one element the output is the header, "  " plus the
            // element, a newline, then "}".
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
            ((AsnPortRes) x.nextElement()).print(os, indent + 2);
            if (!x.hasMoreElements()) {
                os.println();
            }
        }
        // The closing brace goes at the caller's indent with no newline, so the enclosing printer
        // decides what follows.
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
