/*
 * Holds AsnLinkInView elements in a raw Vector and encodes them as one sequence-of, each element
 * written, read and printed through its own methods.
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
public class AsnLinkInViewList extends Vector implements FStruct {

    public AsnLinkInViewList() {
    }

    /**
     * Adds the same element references as arg, so both lists share their AsnLinkInView objects; an
     * element of another type throws ClassCastException.
     */
    public AsnLinkInViewList(AsnLinkInViewList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnLinkInView) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnLinkInView) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until finishedBy reports the sequence-of done, appending them after any
        // elements already held, since the list is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnLinkInView tmp = new AsnLinkInView();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma line comes before every element but the first, and a newline follows the last. With
     * two elements at indent 0, each starts with two spaces and only the first is followed by a
     * comma. An empty list prints only the header lines and the brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnLinkInViewList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((AsnLinkInView) e.nextElement()).print(os, indent + 2);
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
