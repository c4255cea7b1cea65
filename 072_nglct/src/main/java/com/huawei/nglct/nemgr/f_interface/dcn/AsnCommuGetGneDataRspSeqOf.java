/*
 * Implements a SEQUENCE OF AsnGneData as a Vector that can also encode, decode and print itself.
 * serialize wraps every element in one sequence-of opened with serializeSequenceOf. deserialize
 * keeps creating and decoding new AsnGneData entries until the decoder reports that sequence
 * finished. Every pass casts its element to AsnGneData, so the Vector must hold only that type.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCommuGetGneDataRspSeqOf extends Vector implements FStruct {
    public AsnCommuGetGneDataRspSeqOf() {
        /* empty */ }

    /**
     * Constructor
     * 
     * @param arg Construct argument
     */
    public AsnCommuGetGneDataRspSeqOf(AsnCommuGetGneDataRspSeqOf arg) {
        // The copy takes the same element objects from the source, so both lists share their
        // AsnGneData entries.
        AsnGneData o;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // Any element in the source that is not an AsnGneData throws ClassCastException here.
            o = (AsnGneData) e.nextElement();
            this.addElement(o);
        }
    }

    /**
     * Encode method
     * 
     * @param enc Encode message
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // An empty list still emits the opening and the matching finishedBy, with nothing between
        // them.
        int seq_of_nr = enc.serializeSequenceOf();
        AsnGneData o;
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            o = (AsnGneData) e.nextElement();
            o.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decode method
     * 
     * @param dec Decode message
     * @throws FStruException
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each element, so an empty encoded list adds nothing. Decoded
        // entries are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnGneData tmp = new AsnGneData();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Print method
     * 
     * @param os Print message
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Print method
     * 
     * @param os Print message
     * @param indent Indent
     */
    public void print(PrintStream os, int indent) {
        int     ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        AsnGneData o;
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // A comma line comes before every element except the first, and a plain newline comes
            // only after the last. Example: two elements at indent 0 print the header, then two
            // spaces, the first element and ",", then two spaces, the second element and a
            // newline, then "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            o = (AsnGneData) e.nextElement();
            o.print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // With no elements, the header line is followed straight by the indent and the closing
        // brace.
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
}
