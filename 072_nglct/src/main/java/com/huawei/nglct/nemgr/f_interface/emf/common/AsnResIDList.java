/*
 * A Vector of AsnResID lists, encoded as a sequence-of whose elements are themselves sequences-of
 * integers. Each inner list is framed by its own serialize and deserialize calls. The outer decode
 * loop stops when finishedBy reports that the outer sequence-of is done.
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
public class AsnResIDList extends Vector implements FStruct {

    public AsnResIDList () { }

    /**
     * Shares the inner AsnResID objects with arg, so adding a value to an inner list through one
     * copy also changes the other.
     */
    public AsnResIDList (AsnResIDList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnResID) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnResID) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoding appends new AsnResID lists after any existing elements; it does not clear the
        // vector first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResID tmp = new AsnResID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnResIDList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            // Each inner list receives indent plus two, so its own values are printed a further
            // two spaces in.
            for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
            ((AsnResID) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0 ; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
