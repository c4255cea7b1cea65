/*
 * Holds a list of AsnNeUserOneRet elements on top of Vector, encodes and decodes it as a
 * sequence-of, and prints it as indented text. Each element handles its own encoding and its own
 * printing at indent plus two.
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
public class AsnNeUserBulkRet extends Vector implements FStruct {

    public AsnNeUserBulkRet() {
    }

    /**
     * The new list holds the same AsnNeUserOneRet objects as the argument; it does not copy them.
     */
    public AsnNeUserBulkRet(AsnNeUserBulkRet fstruct) {
        for (Enumeration e = fstruct.elements(); e.hasMoreElements();) {
            addElement((AsnNeUserOneRet) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // The element's serialize call sits in the loop's update clause, so it runs once for each
        // remaining element and the body stays empty.
        for (Enumeration e = elements(); e.hasMoreElements(); ((AsnNeUserOneRet) e.nextElement()).serialize(enc))
            ;
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended, so deserializing into a list that already has elements
        // keeps the old ones in front.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNeUserOneRet tmp = new AsnNeUserOneRet();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeUserBulkRet --");
        os.println("-- asn file name: AsnNeUserBulkRet --");
        // Tracks whether any element has been printed yet, so commas appear only between elements.
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!none_printed)
                os.println(',');
            none_printed = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnNeUserOneRet) e.nextElement()).print(os, indent + 2);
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
