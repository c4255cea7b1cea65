/*
 * A Vector of AsnMASlotInfo records that is encoded, decoded and printed as one SEQUENCE OF, in
 * the order the records are stored. Each element is cast to AsnMASlotInfo when used.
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
public class AsnMASlotInfoList extends Vector implements FStruct {
    public AsnMASlotInfoList() {
    }
    
    /**
     * Copies references only: both lists end up holding the same AsnMASlotInfo objects.
     */
    public AsnMASlotInfoList(AsnMASlotInfoList arg) {
        Enumeration e;
        e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnMASlotInfo)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // Each record writes its own SEQUENCE inside the open SEQUENCE OF, and finishedBy closes
        // it after the last one. An empty list writes an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnMASlotInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy reports the end of the SEQUENCE OF, building and appending a new
        // record on each pass. For example, three encoded records add three elements.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnMASlotInfo tmp = new AsnMASlotInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        // Separates records with a comma line and ends the last one with a plain line end. Each
        // record is printed with indent+2 as its base.
        boolean nonePrinted = true; // For printing commas correctly
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            ((AsnMASlotInfo)e.nextElement()).print(os, indent + 2);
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
