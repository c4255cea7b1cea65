/*
 * Holds a list of AsnDMItemResult entries on top of a raw Vector, used by
 * AsnCfgDMOneNeFinishedNotify for its per-item outcomes. The list is encoded element by element
 * inside a SEQUENCE OF, decoded by appending until the decoder reports the end, and printed as a
 * comma-separated indented block.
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
public class AsnDMItemResultVector extends Vector implements FStruct {
    public AsnDMItemResultVector() {
    }
    /**
     * The new Vector gets its own backing store, so adding elements to the copy or removing them
     * leaves arg unchanged.
     */
    public AsnDMItemResultVector(final AsnDMItemResultVector arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // elements are shared with arg, not copied
            this.addElement((AsnDMItemResult) e.nextElement());
        }
    }
    /**
     * An empty vector still writes the SEQUENCE OF open and close markers, so the decoder on the
     * other side can find where it ends.
     */
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnDMItemResult) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass creates a fresh AsnDMItemResult, lets it read its own SEQUENCE, and then
        // appends it. This repeats until finishedBy returns true.
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnDMItemResult tmp = new com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnDMItemResult();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    /**
     * Each element prints at indent + 2, so the nested item results move two more spaces to the
     * right.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnDMItemResultVector --");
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
            ((AsnDMItemResult) e.nextElement()).print(os, indent + 2);
            // An empty vector prints no element lines at all: only the two opening lines and the
            // closing brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
