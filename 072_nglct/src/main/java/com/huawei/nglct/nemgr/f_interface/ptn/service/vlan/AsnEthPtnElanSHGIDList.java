/*
 * Holds plain BigInteger values in a raw Vector and maps them to a SEQUENCE OF integers. Each
 * value is encoded and decoded directly through the Encoder and Decoder, not through a nested
 * FStruct. print writes the values one per line, indented two spaces past the caller's level and
 * separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanSHGIDList
        extends Vector
        implements FStruct {
    public AsnEthPtnElanSHGIDList() {
    }

    /**
     * Copies references into a separate Vector. Because BigInteger is immutable, only list
     * membership can differ between the two lists later.
     */
    public AsnEthPtnElanSHGIDList(final AsnEthPtnElanSHGIDList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement(((BigInteger) e.nextElement()));
    } // copy constructor

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Every element must be a BigInteger. Any other type fails the cast with
        // ClassCastException partway through, after the earlier values have already been written.
        while (e.hasMoreElements())
            enc.serializeInteger(((BigInteger) e.nextElement()));

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads integers until finishedBy reports the SEQUENCE OF consumed; an encoded list of
        // zero values leaves the Vector as it was. New values go after any existing elements.
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            // A null element makes toString throw NullPointerException. For values 5 and 7 at
            // indent 0, the output lines are the header, "  5,", "  7" and "}".
            os.print(((BigInteger) e.nextElement()).toString());
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
