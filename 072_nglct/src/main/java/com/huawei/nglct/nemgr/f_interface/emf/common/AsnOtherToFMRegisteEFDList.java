/*
 * A Vector of AsnOtherToFMRegisteEFDCondition records encoded as one sequence-of. Each element is
 * written and read by its own methods, in list order, between the list's opening and closing
 * calls.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOtherToFMRegisteEFDList extends Vector implements FStruct {
    public AsnOtherToFMRegisteEFDList() {
    }

    /**
     * The new list holds the same element objects as arg, added in the same order; the elements
     * themselves are not copied.
     */
    public AsnOtherToFMRegisteEFDList(final AsnOtherToFMRegisteEFDList arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnOtherToFMRegisteEFDCondition) ((AsnOtherToFMRegisteEFDCondition) e.nextElement()));
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();

        for (final Enumeration<AsnOtherToFMRegisteEFDCondition> e = this.elements(); e.hasMoreElements(); ) {
            e.nextElement().serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty sequence-of adds nothing. Decoded
        // elements are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnOtherToFMRegisteEFDCondition tmp = new AsnOtherToFMRegisteEFDCondition();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("-- asn file name: AsnOtherToFMRegisteEFDList --");

        os.println('{' + " -- SEQUENCE OF --");
        // A comma and line break go before every element except the first, and a line break
        // follows the last. An empty list prints only the header line, the opening line and the
        // brace.
        for (final Enumeration<AsnOtherToFMRegisteEFDCondition> e = this.elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            e.nextElement().print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
