/*
 * Holds an ordered list of bond-line entries on a raw Vector and encodes it as a sequence-of, one
 * nested entry after another. deserialize keeps decoding entries until the decoder reports the end
 * of the sequence-of. print lists the entries separated by commas, each nested two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineModifyRUBondLineList extends Vector implements FStruct {
    public AsnMarineModifyRUBondLineList() {
    }

    /**
     * Adds the same entry objects that arg holds, so the two lists share them. An element of any
     * other type throws ClassCastException.
     */
    public AsnMarineModifyRUBondLineList(AsnMarineModifyRUBondLineList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((AsnMarineModifyRUBondLine) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((AsnMarineModifyRUBondLine) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Existing elements are kept, so decoding into a non-empty list appends to it. If the
     * sequence-of is empty at once, no entry is added.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnMarineModifyRUBondLine tmp = new AsnMarineModifyRUBondLine();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With two entries at indent 0, the first entry is followed by ",", the second by a newline,
     * and then "}" at column 0. Each entry's own fields sit at indent 4.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int i = 0; i < indent + 2; i++)
                os.print(' ');

            ((AsnMarineModifyRUBondLine) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }

        }

        for (int i = 0; i < indent; i++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
