/*
 * A growable list of AsnInsertEvent elements that encodes as a SEQUENCE OF, each element handled
 * by its own serialize and deserialize. Decoding appends a new AsnInsertEvent per entry until the
 * decoder reports the sequence finished. print adds a header line before the usual comma-separated
 * listing.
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
public class AsnInsertEventSeqOf extends Vector implements FStruct {


    public AsnInsertEventSeqOf() {
    }

    /**
     * Adds arg's element objects themselves, so both lists share the same AsnInsertEvent
     * instances. A non-AsnInsertEvent element throws ClassCastException.
     */
    public AsnInsertEventSeqOf(AsnInsertEventSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((AsnInsertEvent) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnInsertEvent) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Checked before each read, so an empty SEQUENCE OF adds nothing. Elements are appended to
        // any already present.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnInsertEvent tmp = new AsnInsertEvent();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Each element also prints its own header line. With two elements, the output is this header,
     * the SEQUENCE OF line, then each element's indent + 2 spaces followed by that element's
     * header.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnInsertEventSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // The comma precedes every element but the first, and a newline follows only the last,
            // so the closing brace starts its own line.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnInsertEvent) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }


}
