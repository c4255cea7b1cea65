/*
 * Holds an ordered, raw-typed list of AsnMarineLineRes records and encodes it as one sequence-of,
 * where AsnMarineLineRes writes and reads each element along with all of its nested lists. Every
 * element must be an AsnMarineLineRes, because serialize, print and the copy constructor cast to
 * that type.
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
public class AsnMarineLineResList extends Vector implements FStruct {
    // Constructors
    public AsnMarineLineResList()  {}
    /**
     * The new list holds the same element objects as the source list, so a change to a record
     * shows in both lists.
     */
    @SuppressWarnings("unchecked")
    public AsnMarineLineResList(AsnMarineLineResList arg) {
        Enumeration e;
        for(e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnMarineLineRes) e.nextElement());
        } 
    }
    
    // Operations
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e;
        for(e = elements(); e.hasMoreElements();) {
            ((AsnMarineLineRes) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    @SuppressWarnings("unchecked")
	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh record, whose constructor provides the mandatory lists it
        // decodes into, and appends it until finishedBy reports the end. Existing contents are
        // kept.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnMarineLineRes tmp = new AsnMarineLineRes();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e;
        for(e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) { os.println(','); }
            nonePrinted = false;
            
            for (int ii=0; ii< indent+2; ii++) { os.print(' '); }
            ((AsnMarineLineRes) e.nextElement()).print(os, indent+2);
            // Ends the last element's line so that the closing brace starts on its own line.
            if (!e.hasMoreElements()) { os.println(); }
        }
        for (int ii=0; ii< indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) { print(os,0); }
}
