/*
 * Holds a vector of AsnfbKey entries and encodes or decodes them as a SEQUENCE OF, one element
 * after another. deserialize keeps reading elements until the decoder reports that the SEQUENCE OF
 * has ended, appending each one to the vector. print lists the elements separated by commas inside
 * braces.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;

/**
 *  FStruct SEQUENCE OF representation for AsnGetATMVPIVCIRspSeqOf 
 * 
 *  OF AsnfbKey                                                      
 */
@Deprecated
public class AsnGetATMVPIVCIRspSeqOf 
    extends java.util.Vector implements net.quarania.fstru.FStruct 
{
    
    public AsnGetATMVPIVCIRspSeqOf() {}

    /**
     * Adds the same element references held by arg, so the new vector and arg share their AsnfbKey
     * objects; each element must be an AsnfbKey or the cast throws ClassCastException.
     */
    public AsnGetATMVPIVCIRspSeqOf(AsnGetATMVPIVCIRspSeqOf arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((AsnfbKey)e.nextElement());
    }
    
    // -------------------------------------------------------------------
    // Macro implementations for encoding / decoding ...                  
    // -------------------------------------------------------------------
    public void serialize(net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        // Each element must be an AsnfbKey, since each is cast before its serialize is called.
        int seq_of_nr = enc.serializeSequenceOf();
        
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnfbKey)e.nextElement()).serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here: it reports whether the SEQUENCE OF has ended, so an
        // empty encoded list adds no elements, and no separate close call follows.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnfbKey tmp = new AsnfbKey();
            tmp.deserialize(dec);
            addElement(tmp);
        }
        
    }
    
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetATMVPIVCIRspSeqOf --");
        // Tracks whether an element has been printed yet, so that the comma goes between elements
        // and not before the first.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // For elements A and B this prints A, then ",\n", then B, then "\n"; an empty vector
            // prints only the header, the opening brace line and the closing brace.
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0;ii<(indent + 2); ii++) os.print(' ');
        ((AsnfbKey)e.nextElement()).print(os, indent + 2);
        // After the last element a newline is printed so the closing brace starts a new line.
        if (e.hasMoreElements() == false) os.println();
        }
        
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    // -----------------------------------------------------------------
    // Convenience methods ...                                          
    // -----------------------------------------------------------------
    public void print(java.io.PrintStream os) {
        // Starts the dump at indent zero.
        print(os, 0);
    }
    // -----------------------------------------------------------------
    // End of class                                                     
    // -----------------------------------------------------------------
}
