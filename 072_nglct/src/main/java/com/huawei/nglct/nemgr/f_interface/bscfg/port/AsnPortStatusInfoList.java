/*
 * Keeps an ordered list of AsnPortStatusInfo entries and converts it to and from the fstru
 * encoding as a sequence-of, or prints it as text. serialize opens a sequence-of, has each element
 * encode itself in list order, then closes it. deserialize builds a fresh AsnPortStatusInfo for
 * each encoded entry, so its optional fields start at -1, until the decoder reports the end.
 * Elements sit untyped in the inherited Vector, so every method casts them back, and any other
 * object type in the list makes those casts throw ClassCastException.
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
 * List of AsnPortStatusInfo
 * </code>
 */

@Deprecated
public class AsnPortStatusInfoList extends Vector implements FStruct {

    /**
     * default constructor
     */
    public AsnPortStatusInfoList() {
    }

    /**
     * copy constructor
     */
    public AsnPortStatusInfoList(AsnPortStatusInfoList from) {
        // The new list refers to the same element objects as the source, so a change made to an
        // element through either list shows in both.
        Enumeration
                x = from.elements();
        while (x.hasMoreElements()) {
            addElement((AsnPortStatusInfo) x.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int
                seq_of_nr = enc.serializeSequenceOf();
        Enumeration
                x = elements();
        while (x.hasMoreElements()) {
            ((AsnPortStatusInfo) x.nextElement()).serialize(enc);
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
            AsnPortStatusInfo
                    tmp = new AsnPortStatusInfo();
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
            ((AsnPortStatusInfo) x.nextElement()).print(os, indent + 2);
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
