/*
 * Stores AsnEthPtnElan items in insertion order in a raw Vector and converts them to and from a
 * SEQUENCE OF. Encoding, decoding and printing of each item is handed to that item. deserialize
 * builds a new AsnEthPtnElan for each encoded entry, and the list's own sequence number brackets
 * the whole run.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanList
        extends Vector
        implements FStruct {
    public AsnEthPtnElanList() {
    }

    /**
     * The items are not copied: both lists refer to the same AsnEthPtnElan objects, while adding
     * or removing items in one list leaves the other unchanged.
     */
    public AsnEthPtnElanList(final AsnEthPtnElanList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement(((AsnEthPtnElan) e.nextElement()));
    } // copy constructor

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnEthPtnElan) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop runs until finishedBy reports the SEQUENCE OF consumed. An encoded list of
        // three items appends three new objects after any existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEthPtnElan tmp = new AsnEthPtnElan();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // For two items the output is the header, item one followed by a comma, then item two
            // followed by a newline, and finally the indented brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnEthPtnElan) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
