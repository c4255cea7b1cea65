/*
 * A raw Vector of AsnMarineOcaeLineRes elements that encodes as a sequence-of, decodes element by
 * element until the decoder reports the end, and prints as an indented, comma-separated block.
 * Each element does its own encoding and printing; this class adds only the framing.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMarineOcaeLineResList extends Vector implements FStruct {

    public AsnMarineOcaeLineResList() {
        super();
    }
    
    /**
     * The copy holds the same element objects as arg, not copies, so a change to an element
     * through either list shows in both; an element of another type throws ClassCastException at
     * the cast.
     */
    public AsnMarineOcaeLineResList(AsnMarineOcaeLineResList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((AsnMarineOcaeLineRes) (e.nextElement()));
        }
    }

    /*-----------------------------------------------------------------------*/
    /* serialize                                                             */
    /*-----------------------------------------------------------------------*/
    public void serialize(Encoder enc) throws FStruException {
        // Every element is cast to AsnMarineOcaeLineRes, so the raw list must contain only that
        // type.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((AsnMarineOcaeLineRes) (e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* deserialize                                                           */
    /*-----------------------------------------------------------------------*/
    public void deserialize(Decoder dec) throws FStruException {
        // New elements are appended after any already present, so decoding twice into one list
        // keeps the results of both.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (dec.finishedBy(seq_of_nr) == false) {
            AsnMarineOcaeLineRes tmp = new AsnMarineOcaeLineRes();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /*-----------------------------------------------------------------------*/
    /* print struct                                                          */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os, int indent) {
        // The first element has no comma before it, the last is followed by a newline, and each
        // starts at indent + 2; an empty list prints only the header, indent spaces and "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (nonePrinted == false) os.println(',');
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((AsnMarineOcaeLineRes) (e.nextElement())).print(os, indent + 2);

            if (e.hasMoreElements() == false) os.println();
        }
        int ii;
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /*-----------------------------------------------------------------------*/
    /* print                                                                 */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
