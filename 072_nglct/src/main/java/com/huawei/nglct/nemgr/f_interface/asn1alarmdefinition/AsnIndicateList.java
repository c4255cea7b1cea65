/*
 * Holds AsnIndicateStru entries in a raw Vector and encodes them as one sequence-of, each element
 * serializing itself in list order. On decode, new entries are created and appended until the
 * decoder's finishedBy reports the end. An empty sequence-of therefore leaves the list unchanged.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnIndicateList extends Vector implements FStruct {
    public AsnIndicateList() {
    }

    /**
     * Copies references only: the new list holds the same AsnIndicateStru objects as arg.
     */
    public AsnIndicateList(AsnIndicateList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement(((AsnIndicateStru)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnIndicateStru)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnIndicateStru tmp = new AsnIndicateStru();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * At indent 0, two entries print as "{ -- SEQUENCE OF --", then "  <first>,", then "
     * <second>", then "}". An empty list prints only the marker line and the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnIndicateStru)e.nextElement()).print(os, indent + 2);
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
