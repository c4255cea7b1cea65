/*
 * Carries a list of AsnNEPathName entries, stored in a raw Vector, through the fstru Encoder and
 * Decoder as one sequence-of, and dumps it as indented text. Both directions place the per-element
 * calls between an opening call and finishedBy, passing finishedBy the number that the opening
 * call returned, so every element's encoding sits inside the list's.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * File : AsnNEPathNameList.java
 */

@Deprecated
public class AsnNEPathNameList extends Vector implements FStruct
{
    /**
     * 
     * Constructs an empty AsnNEPathNameList.
     * 
     */
    public AsnNEPathNameList()
    {
    }
    
    
    /**
     * Copies references only, so both lists then share the same AsnNEPathName objects. A null arg
     * throws NullPointerException, and an element of another type throws ClassCastException.
     */
    public AsnNEPathNameList(AsnNEPathNameList arg)
    { 
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnNEPathName)e.nextElement());
    }
    
    
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnNEPathName)e.nextElement()).serialize(enc);
        
        enc.finishedBy(seq_of_nr);
    }
    
    
    public void deserialize(Decoder dec)
        throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // Reads entries until the decoder reports the end of this sequence-of. Entries are
        // appended, so items already in the list stay in front of the decoded ones.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnNEPathName tmp = new AsnNEPathName();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnNEPathNameList --");
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((AsnNEPathName)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    
    public void print(PrintStream os) { print(os, 0); }
}
