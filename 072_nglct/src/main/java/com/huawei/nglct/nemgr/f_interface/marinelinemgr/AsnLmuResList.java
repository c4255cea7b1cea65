/*
 * Holds an ordered, raw-typed list of AsnLmuRes records and encodes it as one sequence-of, where
 * AsnLmuRes itself writes and reads each element. Every element must be an AsnLmuRes, because
 * serialize, print and the copy constructor cast to that type.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("rawtypes")
public class AsnLmuResList extends Vector implements FStruct {
    // Constructors
    public AsnLmuResList()  {}
    /**
     * The new list holds the same element objects as the source list, so a change to an AsnLmuRes
     * shows in both lists.
     */
    @SuppressWarnings("unchecked")
	public AsnLmuResList(AsnLmuResList arg) {
        Enumeration e;
        for(e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnLmuRes) e.nextElement());
        } 
    }
    
    // Operations
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e;
        for(e = elements(); e.hasMoreElements();) {
            ((AsnLmuRes) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    @SuppressWarnings("unchecked")
	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends decoded elements until finishedBy reports the sequence-of closed. Earlier
        // contents are kept, so decode into an empty list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnLmuRes tmp = new AsnLmuRes();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e;
        for(e = elements(); e.hasMoreElements();) {
            // A comma line goes between elements and a newline after the last one, so an empty
            // list prints only the header and the brace.
            if (!nonePrinted) { os.println(','); }
            nonePrinted = false;
            
            for (int ii=0; ii< indent+2; ii++) { os.print(' '); }
            ((AsnLmuRes) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) { os.println(); }
        }
        for (int ii=0; ii< indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) { print(os,0); }
}
