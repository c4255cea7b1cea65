/*
 * A Vector of AsnMarineBUAndType encoded as a sequence-of. serialize writes each element in vector
 * order between the open and close calls; deserialize appends decoded elements until the decoder
 * reports the end. print lists the elements separated by commas, each on its own line indented one
 * level deeper than the braces.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUAndTypeList extends Vector implements FStruct {
    public AsnMarineBUAndTypeList() {
    }

    /**
     * The new vector holds the same element objects as arg. The cast throws ClassCastException if
     * arg contains anything other than AsnMarineBUAndType.
     */
    public AsnMarineBUAndTypeList(final AsnMarineBUAndTypeList arg) {
        final Enumeration e = arg.elements();

        while (e.hasMoreElements())
            this.addElement((AsnMarineBUAndType) e.nextElement());
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = this.elements();

        while (e.hasMoreElements())
            ((AsnMarineBUAndType) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves as the loop test here: while it returns false, another element is
        // decoded and appended. Existing elements are not cleared, so decoding two entries into a
        // list of one leaves three.
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnMarineBUAndType tmp = new AsnMarineBUAndType();
            tmp.deserialize(dec);

            this.addElement(tmp);
        }
    }

    public void print(final PrintStream os, final int indent) {
        // Lets a comma go before every element except the first, so no comma follows the last one.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((AsnMarineBUAndType) e.nextElement()).print(os, indent + 2);

            // Only the last element is followed by a plain newline. For an empty list, nothing is
            // printed between the header line and the closing brace; at indent 2, the output is
            // the header, then two spaces and "}".
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
