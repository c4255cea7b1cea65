/*
 * Stores circuit pack slot pairs in a Vector and carries them on the wire as a sequence-of.
 * serialize opens the sequence-of, lets each slot write itself in index order and closes it.
 * deserialize builds a fresh slot per element until the decoder signals the end, and print renders
 * the same order as comma-separated text.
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
public class AsnCircuitPackSlotList extends Vector implements FStruct {
    public AsnCircuitPackSlotList() {
    }

    public AsnCircuitPackSlotList(AsnCircuitPackSlotList other) {
        // Copies references only, so both lists point at the same slot objects.
        Enumeration items = other.elements();

        while(items.hasMoreElements()) {
            this.addElement((AsnCircuitPackSlot)items.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration items = this.elements();

        while(items.hasMoreElements()) {
            ((AsnCircuitPackSlot)items.nextElement()).serialize(enc);
        }

        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();

        // finishedBy is tested before each read, so zero elements is handled by returning at once.
        // The list is not cleared first, so decoding into a non-empty list appends to it.
        do {
            if (dec.finishedBy(seqOfNr)) {
                return;
            }

            AsnCircuitPackSlot item = new AsnCircuitPackSlot();
            item.deserialize(dec);
            this.addElement(item);
        } while(true);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCircuitPackSlotList --");
        boolean nonePrinted = true;

        int i;
        os.println("{ -- SEQUENCE OF --");

        for(Enumeration items = this.elements(); items.hasMoreElements(); nonePrinted = false) {
            if (!nonePrinted) {
                os.println(',');
            }

            for(i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            Object item = items.nextElement();
            ((AsnCircuitPackSlot)item).print(os, indent + 2);
            // A newline is written only after the last element, so the closing brace starts on its
            // own line.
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
