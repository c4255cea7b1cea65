/*
 * A Vector of AsnMDElementInfo objects that is encoded, decoded and printed as one SEQUENCE OF.
 * Every method casts each element to AsnMDElementInfo and hands the encoding or printing of that
 * element to the element itself.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMDElementInfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * private class for internal use only
 * The object list for MD.
 */
@Deprecated
public class AsnMDElementInfoList extends Vector implements FStruct {
    public AsnMDElementInfoList() {
    }
    
    /**
     * Builds a list holding the same element objects as arg, in the same order. The elements
     * themselves are not copied.
     */
    public AsnMDElementInfoList(AsnMDElementInfoList arg) {
        Enumeration e;
        e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnMDElementInfo)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // Writes the elements inside one SEQUENCE OF in stored order. deserialize reads them back
        // in that order, so list position survives a round trip.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnMDElementInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads until finishedBy reports the end of the SEQUENCE OF. Each element is decoded into
        // a new AsnMDElementInfo and appended, so existing entries are kept ahead of the decoded
        // ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnMDElementInfo tmp = new AsnMDElementInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        // A comma line goes before every element except the first, and a plain line end follows
        // the last. With no elements, only the header and the closing brace at indent are printed.
        boolean nonePrinted = true; // For printing commas correctly
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            ((AsnMDElementInfo)e.nextElement()).print(os, indent + 2);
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
