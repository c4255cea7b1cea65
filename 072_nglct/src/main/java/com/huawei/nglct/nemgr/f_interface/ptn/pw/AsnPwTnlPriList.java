/*
 * Stores an ordered list of BigInteger values that is written as one sequence-of integers, read
 * back and printed as text, with each element passing straight through serializeInteger or
 * deserializeInteger.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPwTnlPriList extends Vector implements FStruct {
    public AsnPwTnlPriList() {
        ;
    }

    /**
     * The new list holds the same immutable BigInteger objects as arg.
     */
    public AsnPwTnlPriList(AsnPwTnlPriList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((BigInteger) (BigInteger)e.nextElement());
        }

    }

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

        // Reads integers until finishedBy returns true and appends them after any existing
        // elements, so deserializing into a non-empty list keeps the old values in front.
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }

    }

    /**
     * For elements 3 and 7 at indent 0, the output is the header line, then "  3," and "  7" on
     * separate lines, then } with no newline. An empty list prints only the header and }.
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
