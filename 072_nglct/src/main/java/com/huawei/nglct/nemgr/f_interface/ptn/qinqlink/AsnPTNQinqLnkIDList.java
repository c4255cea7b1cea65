/*
 * Holds an ordered list of BigInteger link IDs that is written as one sequence-of integers, read
 * back and printed, with each value going directly through serializeInteger or deserializeInteger.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNQinqLnkIDList extends Vector implements FStruct {
    public AsnPTNQinqLnkIDList() {
        ;
    }

    /**
     * Copies element references only, so the new list holds the same immutable BigInteger objects
     * as arg.
     */
    public AsnPTNQinqLnkIDList(AsnPTNQinqLnkIDList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((BigInteger) (BigInteger)e.nextElement());
        }

    }

    /**
     * An empty list still writes the opening of the sequence and the finishedBy call, with no
     * integers between them.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            enc.serializeInteger((BigInteger) (BigInteger)e.nextElement());
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }

    }

    /**
     * For IDs 10 and 20 at indent 2, the output is the header, then "    10," and "    20"
     * indented four spaces, then two spaces and } with no newline. A comma ends a line only
     * between elements.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print(((BigInteger) (BigInteger)e.nextElement()).toString());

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
