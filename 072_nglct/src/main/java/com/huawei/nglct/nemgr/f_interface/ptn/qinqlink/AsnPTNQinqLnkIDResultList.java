/*
 * Keeps an ordered list of AsnPTNQinqLnkIDResult entries on top of Vector and encodes it as a
 * SEQUENCE OF, with each element written by its own serialize between the open call and
 * finishedBy. deserialize reads elements until the decoder reports the sequence closed, and print
 * lists them comma-separated inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNQinqLnkIDResultList extends Vector implements FStruct {
    public AsnPTNQinqLnkIDResultList() {
    }

    /**
     * The copy holds the same element objects as arg, not copies, so changing an element through
     * one list shows through the other; an element of another type fails the cast.
     */
    public AsnPTNQinqLnkIDResultList(AsnPTNQinqLnkIDResultList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            this.addElement((AsnPTNQinqLnkIDResult) (AsnPTNQinqLnkIDResult) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((AsnPTNQinqLnkIDResult) (AsnPTNQinqLnkIDResult) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is the loop test here: it answers whether the sequence opened above has
        // ended, so an empty encoded list adds nothing, and new elements are appended after any
        // the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPTNQinqLnkIDResult tmp = new AsnPTNQinqLnkIDResult();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        // Marks the first element so the comma goes only before each later one; with indent 0 and
        // two elements the output is the header line, "  {...},", "  {...}" and then "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((AsnPTNQinqLnkIDResult) (AsnPTNQinqLnkIDResult) e.nextElement()).print(os, indent + 2);
            // Only the last element ends its line here, since the others get their newline from
            // the comma print; an empty list prints the header and then the closing brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
