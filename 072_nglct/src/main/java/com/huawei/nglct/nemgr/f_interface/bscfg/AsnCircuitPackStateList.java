/*
 * Holds circuit pack state records in a Vector and converts the list to and from one sequence-of,
 * with each record handling its own encoding in index order. Decoding stops when the decoder
 * reports the sequence-of done. print lays the records out under a name header as comma-separated
 * nested blocks.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCircuitPackStateList extends Vector implements FStruct {
    public AsnCircuitPackStateList() {
    }

    /**
     * Element references are shared with the source list rather than duplicated.
     */
    public AsnCircuitPackStateList(AsnCircuitPackStateList other) {
        Enumeration items = other.elements();

        while(items.hasMoreElements()) {
            this.addElement((AsnCircuitPackState)items.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration items = this.elements();

        while(items.hasMoreElements()) {
            ((AsnCircuitPackState)items.nextElement()).serialize(enc);
        }

        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();

        // Testing for the end first makes an empty sequence-of decode to no new elements. Decoded
        // records are added after any the list already holds.
        do {
            if (dec.finishedBy(seqOfNr)) {
                return;
            }

            AsnCircuitPackState item = new AsnCircuitPackState();
            item.deserialize(dec);
            this.addElement(item);
        } while(true);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCircuitPackStateList --");
        boolean nonePrinted = true;

        int i;
        os.println("{ -- SEQUENCE OF --");

        for(Enumeration items = this.elements(); items.hasMoreElements(); nonePrinted = false) {
            if (!nonePrinted) {
                os.println(',');
            }

            // Each element starts at indent + 2 and is printed with that indent. With indent 0,
            // each element's opening and closing braces sit two spaces in and its state fields
            // four spaces in.
            for(i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            Object item = items.nextElement();
            ((AsnCircuitPackState)item).print(os, indent + 2);
            if (!items.hasMoreElements()) {
                os.println();
            }
        }

        for(i = 0; i < indent; ++i) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
