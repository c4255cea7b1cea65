/*
 * Holds a list of AsnCfgDMOneNeFinishedNotify entries on top of a raw Vector; this is the list
 * type that AsnCfgDMConfigManagementRsp uses for its results. The list is encoded as a SEQUENCE
 * OF, one element after another, and decoded until the decoder reports the end of that SEQUENCE
 * OF. Elements are cast on each use, so an element of any other type causes a ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCfgDMOneNeFinishedNotifyList extends Vector implements FStruct {
    public AsnCfgDMOneNeFinishedNotifyList() {
    }
    public AsnCfgDMOneNeFinishedNotifyList(final AsnCfgDMOneNeFinishedNotifyList arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // elements are shared with arg, not copied
            this.addElement((AsnCfgDMOneNeFinishedNotify) e.nextElement());
        }
    }
    /**
     * The elements are encoded in Vector index order, and each one writes its own SEQUENCE between
     * this marker and its finishedBy.
     */
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnCfgDMOneNeFinishedNotify) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element is created. Each decoded element is appended,
        // so a non-empty list grows instead of being replaced.
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnCfgDMOneNeFinishedNotify tmp = new com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnCfgDMOneNeFinishedNotify();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    /**
     * Header lines are printed without indentation, while each element line starts with indent + 2
     * spaces.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnCfgDMOneNeFinishedNotifyList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnCfgDMOneNeFinishedNotify) e.nextElement()).print(os, indent + 2);
            // The final newline comes only after the last element; the elements before it end with
            // the comma printed at the top of the next pass.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // The closing brace is printed at the caller's indent, with no newline after it.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
