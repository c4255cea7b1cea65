/*
 * Stores AsnEthPtnElanSHG entries in insertion order in a raw Vector and encodes them as a
 * SEQUENCE OF, with each entry's serialize writing its own nested SEQUENCE. deserialize creates an
 * entry for each encoded item until the decoder marks the SEQUENCE OF finished. print indents each
 * entry two spaces deeper, so nested interface lists end up four spaces in.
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
public class AsnEthPtnElanSHGList
        extends Vector
        implements FStruct {
    public AsnEthPtnElanSHGList() {
    }

    /**
     * Shallow copy: both lists share the same AsnEthPtnElanSHG objects, including each entry's
     * member list. Only the Vector holding them is new.
     */
    public AsnEthPtnElanSHGList(final AsnEthPtnElanSHGList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement(((AsnEthPtnElanSHG) e.nextElement()));
    } // copy constructor

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnEthPtnElanSHG) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each new entry starts with an empty member list, so members decoded for one entry never
        // mix with another's. An empty encoding adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEthPtnElanSHG tmp = new AsnEthPtnElanSHG();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Comma lines separate entries, and only the last entry is followed by a plain newline
            // before the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnEthPtnElanSHG) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
