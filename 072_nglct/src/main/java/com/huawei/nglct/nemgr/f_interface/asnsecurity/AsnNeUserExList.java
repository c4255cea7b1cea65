/*
 * Holds a list of AsnNeUserExType entries on top of Vector and encodes, decodes and prints it as a
 * sequence-of. Each entry writes its own required and optional fields, so this class only frames
 * them between serializeSequenceOf and finishedBy.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNeUserExList extends Vector implements FStruct {

    public AsnNeUserExList() {
    }

    /**
     * Copies the element references only, so changing an entry through either list changes it in
     * both.
     */
    public AsnNeUserExList(AsnNeUserExList fstruct) {
        for (Enumeration e = fstruct.elements(); e.hasMoreElements();) {
            addElement((AsnNeUserExType) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Entries are written in Vector order, and deserialize rebuilds that order by appending
        // them as they are decoded.
        for (Enumeration e = elements(); e.hasMoreElements(); ((AsnNeUserExType) e.nextElement()).serialize(enc))
            ;
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy reports the end, making a fresh AsnNeUserExType for each entry so
        // every entry starts from its all-absent defaults.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNeUserExType tmp = new AsnNeUserExType();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeUserExList --");
        os.println("-- asn file name: AsnNeUserExList --");
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!none_printed)
                os.println(',');
            none_printed = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnNeUserExType) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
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
