/*
 * Stores AsnNESlotManufactureInfo items in a Vector and maps it to a SEQUENCE OF. serialize
 * encodes each item in list order, and deserialize decodes items until the decoder reports the
 * sequence finished.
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
public class AsnNESlotManufactureInfoList extends Vector implements FStruct {
    public AsnNESlotManufactureInfoList() {
    }

    /**
     * Copies references only: the new list shares its AsnNESlotManufactureInfo objects with arg.
     * Any element of another type throws ClassCastException.
     */
    public AsnNESlotManufactureInfoList(AsnNESlotManufactureInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnNESlotManufactureInfo) e.nextElement());
        }
    }

    /**
     * Every stored element must be an AsnNESlotManufactureInfo because of the cast. Items are
     * written in Vector index order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnNESlotManufactureInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded items after any existing ones. An empty SEQUENCE OF leaves the list
     * unchanged, because finishedBy is tested before each item.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNESlotManufactureInfo tmp = new AsnNESlotManufactureInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and a newline separate items, and a newline follows the last one. With no items,
     * only the header, the brace line and the closing brace at indent are printed.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNESlotManufactureInfoList --");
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
            ((AsnNESlotManufactureInfo) e.nextElement()).print(os, indent + 2);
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
