/*
 * Collects slot type records in a Vector and maps the whole list to one sequence-of, with each
 * record encoding itself in index order between serializeSequenceOf and finishedBy. deserialize
 * walks the other way, creating records until the decoder's end check succeeds. print starts
 * straight with the opening brace line and writes no name header.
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
public class AsnCircuitPackSlotTypeList extends Vector implements FStruct {
    public AsnCircuitPackSlotTypeList() {
    }

    /**
     * Shallow copy: the new list shares the source's record objects.
     */
    public AsnCircuitPackSlotTypeList(AsnCircuitPackSlotTypeList other) {
        Enumeration items = other.elements();

        while(items.hasMoreElements()) {
            this.addElement((AsnCircuitPackSlotType)items.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration items = this.elements();

        while(items.hasMoreElements()) {
            ((AsnCircuitPackSlotType)items.nextElement()).serialize(enc);
        }

        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();

        // An empty sequence-of returns on the first check with nothing added. Earlier contents of
        // the list are kept, and new records go after them.
        do {
            if (dec.finishedBy(seqOfNr)) {
                return;
            }

            AsnCircuitPackSlotType item = new AsnCircuitPackSlotType();
            item.deserialize(dec);
            this.addElement(item);
        } while(true);
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        int i;
        Object item;
        // A comma separator comes before every element but the first, because nonePrinted only
        // flips in the loop update after an element has been printed.
        for(Enumeration items = this.elements(); items.hasMoreElements(); nonePrinted = false) {
            if (!nonePrinted) {
                os.println(',');
            }

            for(i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            item = items.nextElement();
            ((AsnCircuitPackSlotType)item).print(os, indent + 2);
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
