/*
 * Holds an ordered list of AsnASNATEQFilter elements and converts it to and from the encoder's
 * SEQUENCE OF form one element at a time, with each element doing its own encoding; print renders
 * the same list as indented text.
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
 * ATEQFilterList ::= SEQUENCE OF ASNATEQFilter
 * </pre>
 */
public class AsnASNATEQFilterList extends Vector implements FStruct {
    public AsnASNATEQFilterList() {
    }
    /**
     * Makes a shallow copy: the new list holds the same element objects as arg, in the same order,
     * so a change to an element shows through both lists.
     */
    public AsnASNATEQFilterList(final AsnASNATEQFilterList arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnASNATEQFilter) 
                    ((AsnASNATEQFilter) e.nextElement()));
        }
    }
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnASNATEQFilter) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    /**
     * Appends decoded elements to whatever the list already holds; nothing is cleared first, and
     * an empty sequence adds none.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnASNATEQFilter tmp = new AsnASNATEQFilter();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // Every element after the first is preceded by a comma and a line break, so the last
            // element has no comma after it.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnASNATEQFilter) e.nextElement()).print(os, indent + 2);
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
