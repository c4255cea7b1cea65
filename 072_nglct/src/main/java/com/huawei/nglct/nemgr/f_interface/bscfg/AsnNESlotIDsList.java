/*
 * Stores AsnNESlotIDs items in a Vector and maps it to a SEQUENCE OF. serialize encodes each item
 * in list order, and deserialize decodes items until the decoder reports the sequence finished.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * It has been deprecated
 */
@Deprecated
public class AsnNESlotIDsList extends Vector implements FStruct {
    public AsnNESlotIDsList() {
    }

    /**
     * Copies references only: the new list holds the same AsnNESlotIDs objects as arg, so a change
     * to one item shows in both lists. Any element of another type throws ClassCastException.
     */
    public AsnNESlotIDsList(AsnNESlotIDsList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnNESlotIDs) e.nextElement());
        }
    }

    /**
     * Every stored element must be an AsnNESlotIDs because of the cast. Items are written in
     * Vector index order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnNESlotIDs) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the list already holds. finishedBy is checked before each item, so an
     * empty SEQUENCE OF adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNESlotIDs tmp = new AsnNESlotIDs();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Items are separated by a comma and a newline, and the last one ends with a newline. For
     * example, two items print the header, the brace line, item one, a comma, item two, a newline,
     * then the closing brace at indent. An empty list prints only the header, the brace line and
     * the closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNESlotIDsList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnNESlotIDs) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
