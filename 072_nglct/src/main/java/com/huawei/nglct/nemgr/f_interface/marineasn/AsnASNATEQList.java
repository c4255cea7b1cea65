/*
 * Keeps an ordered list of AsnASNATEQ elements and moves it through the encoder and decoder as one
 * SEQUENCE OF, handing each element's encoding to the element itself; print writes the list as
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <pre>
 * This class implements the following GDMO SYNTAX
 * ATEQList ::= SEQUENCE OF ASNATEQ
 * </pre>
 */
public class AsnASNATEQList extends Vector implements FStruct {
    public AsnASNATEQList() {
    }
    /**
     * The cast copies nothing: the new list shares arg's element objects, in arg's order.
     */
    public AsnASNATEQList(final AsnASNATEQList arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnASNATEQ) ((AsnASNATEQ) e.nextElement()));
        }
    }
    /**
     * Elements are written in list order between serializeSequenceOf and the matching finishedBy,
     * which closes the sequence using the number serializeSequenceOf returned.
     */
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnASNATEQ) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    /**
     * Reads until the decoder reports that the sequence has ended, appending each new element
     * after any already present.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnASNATEQ tmp = new AsnASNATEQ();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    /**
     * For two elements at indent 0 the output is the header line, then each element on its own
     * line indented two spaces with a comma after the first, then a closing brace with no trailing
     * newline.
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnASNATEQ) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
