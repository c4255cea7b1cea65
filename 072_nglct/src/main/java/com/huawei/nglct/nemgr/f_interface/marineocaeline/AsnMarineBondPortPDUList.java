/*
 * A growable list of PDU port records that encodes as a sequence-of, decodes elements one by one
 * until the decoder reports the end, and renders as indented text or a String. Each element
 * handles its own encoding and printing; the list adds only the sequence-of framing and the commas
 * between elements.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMarineBondPortPDUList extends Vector<AsnMarineBondPortPDUStruct> implements FStruct {

    public AsnMarineBondPortPDUList() {
        super();
    }

    /* Decode */
    public void deserialize(Decoder decoder) throws FStruException {

        // Decoded elements are appended to whatever the list already holds, so decoding into a
        // non-empty list keeps the old entries in front; an encoded empty list leaves the list
        // unchanged.
        int seq_of_nr = decoder.deserializeSequenceOf();
        while (decoder.finishedBy(seq_of_nr) == false) {
            AsnMarineBondPortPDUStruct tmp = new AsnMarineBondPortPDUStruct();

            tmp.deserialize(decoder);

            this.addElement(tmp);
        }
    }

    /* Encode */
    public void serialize(Encoder encoder) throws FStruException {

        int seq_of_nr = encoder.serializeSequenceOf();

        // Elements are written in Vector order, which is the order in which they were added or
        // decoded.
        for (Enumeration<AsnMarineBondPortPDUStruct> e = this.elements(); e.hasMoreElements(); ) {
            e.nextElement().serialize(encoder);
        }

        encoder.finishedBy(seq_of_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* print struct                                                          */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os, int indent) {
        // nonePrinted puts a comma before every element but the first; an empty list prints the
        // header line, indent spaces and "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration<AsnMarineBondPortPDUStruct> e = this.elements(); e.hasMoreElements(); ) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < ( indent + 2 ); ii++) {
                os.print(' ');
            }

            e.nextElement().print(os, indent + 2);
            if (e.hasMoreElements() == false) {
                os.println();
            }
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

    /* toString */
    @Override
    public String toString() {
        // Renders through print into a byte buffer and converts it to a String with the platform
        // default charset.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }
}
