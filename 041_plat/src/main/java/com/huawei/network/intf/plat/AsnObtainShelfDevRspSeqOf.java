/*
 * Keeps an ordered list of AsnShelfDev entries that encodes as one SEQUENCE OF block, with each
 * entry writing and reading itself. serialize walks the Vector in order between the opening call
 * and finishedBy. deserialize makes a new AsnShelfDev for each item until the block ends, and
 * print nests each entry two spaces deeper.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnObtainShelfDevRspSeqOf extends java.util.Vector implements FStruct {

    public AsnObtainShelfDevRspSeqOf() {
    }

    /**
     * The new list holds the very same AsnShelfDev objects as arg, so changing an entry through
     * one list changes it in the other.
     */
    public AsnObtainShelfDevRspSeqOf(AsnObtainShelfDevRspSeqOf arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((AsnShelfDev) ((AsnShelfDev) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((AsnShelfDev) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop tests finishedBy before each read, so zero items is handled; each new entry is
        // appended after any entries already held.
        while(dec.finishedBy(seq_of_nr) == false) {
            AsnShelfDev tmp = new AsnShelfDev();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{" + " -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // A comma ends the previous item's line only once a next item exists, so three items
            // get two commas and the last item gets a bare newline.
            if (none_printed == false) {
                os.println(',');
            }
            none_printed = false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnShelfDev) e.nextElement()).print(os,indent+2);
            if (e.hasMoreElements() == false) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
