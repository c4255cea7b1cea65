/*
 * Keeps an ordered, growable list of circuit pack info records by extending Vector. It encodes the
 * list as one sequence-of, and each element serializes itself in index order. deserialize reads
 * elements until the decoder reports the sequence-of finished, and print lists each element's text
 * separated by commas.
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
public class AsnCircuitPackInfoList extends Vector implements FStruct {
    public AsnCircuitPackInfoList() {
    }

    public AsnCircuitPackInfoList(AsnCircuitPackInfoList other) {
        // The new list holds the same element objects as the source, not copies, so changing a
        // field on one element shows through both lists.
        Enumeration items = other.elements();

        while(items.hasMoreElements()) {
            this.addElement((AsnCircuitPackInfo)items.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration items = this.elements();

        while(items.hasMoreElements()) {
            ((AsnCircuitPackInfo)items.nextElement()).serialize(enc);
        }

        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();

        // The end is checked before each element, so an empty sequence-of adds nothing. Decoded
        // items are appended after any elements already in the list.
        do {
            if (dec.finishedBy(seqOfNr)) {
                return;
            }

            AsnCircuitPackInfo item = new AsnCircuitPackInfo();
            item.deserialize(dec);
            this.addElement(item);
        } while(true);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCircuitPackInfoList --");
        boolean nonePrinted = true;

        int i;
        os.println("{ -- SEQUENCE OF --");

        // nonePrinted turns false after the first pass, so a comma and newline go before every
        // element but the first. With two elements the output is the first element, then ',', then
        // the second element and a newline.
        for(Enumeration items = this.elements(); items.hasMoreElements(); nonePrinted = false) {
            if (!nonePrinted) {
                os.println(',');
            }

            for(i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            Object item = items.nextElement();
            ((AsnCircuitPackInfo)item).print(os, indent + 2);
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
