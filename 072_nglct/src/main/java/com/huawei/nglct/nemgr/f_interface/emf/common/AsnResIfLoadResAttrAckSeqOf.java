/*
 * A Vector of AsnResourceTabEx entries. serialize writes it as a sequence-of in vector order;
 * deserialize rebuilds it by creating, decoding and appending one entry per element until the
 * decoder reports that the sequence-of is closed. print lists the entries one after another,
 * separated by commas, each shifted by indent plus two.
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
public class AsnResIfLoadResAttrAckSeqOf extends Vector implements FStruct {

    public AsnResIfLoadResAttrAckSeqOf () { }

    /**
     * Element references are copied, not the entries, so both vectors point at the same
     * AsnResourceTabEx objects.
     */
    public AsnResIfLoadResAttrAckSeqOf (AsnResIfLoadResAttrAckSeqOf arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnResourceTabEx) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnResourceTabEx) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends after any existing contents; nothing here clears the vector first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResourceTabEx tmp = new AsnResourceTabEx();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnResIfLoadResAttrAckSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // Before each entry except the first, println(',') closes the previous entry's last line;
        // after the final entry, println ends its line instead.
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
            ((AsnResourceTabEx) e.nextElement()).print(os, indent+2);
            // Testing hasMoreElements after reading the current entry detects the last one, so a
            // single-entry vector prints no comma at all.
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
