/*
 * A Vector of AsnMAInfo records that is encoded, decoded and printed as one SEQUENCE OF, in stored
 * order. Elements are stored untyped and cast to AsnMAInfo on every use, so any other element type
 * fails with a ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * private class for internal use only
 * The object list for MA.
 */
@Deprecated
public class AsnMAInfoList extends Vector implements FStruct {
    public AsnMAInfoList() {
    }
    
    /**
     * Fills the new list with the same AsnMAInfo objects as arg, in the same order. The records
     * are shared, not copied, so a change to one shows in both lists.
     */
    public AsnMAInfoList(AsnMAInfoList arg) {
        Enumeration e;
        e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnMAInfo)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnMAInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy reports whether the SEQUENCE OF has been fully read. Each pass builds a fresh
        // AsnMAInfo, so its optional fields start null. Decoded records are appended after any
        // elements the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnMAInfo tmp = new AsnMAInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        // Puts a comma line before every element except the first and a plain line end after the
        // last. An empty list prints only the header line and the closing brace.
        boolean nonePrinted = true; // For printing commas correctly
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            ((AsnMAInfo)e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os) {
        this.print(os,0);
    }
}
