/*
 * Represents a SEQUENCE OF AsnNeDCNVlan as a raw Vector. Elements are stored untyped and cast back
 * whenever they are read. serialize writes the elements in Vector order between the sequence-of
 * markers. deserialize appends decoded elements until the decoder reports the end. print lays the
 * elements out by calling each element's own print.
 */
package com.huawei.nglct.webtrans.nce.dcnvlan.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNeDCNVlanList extends java.util.Vector implements FStruct
{    

    
    public AsnNeDCNVlanList()
    {
    }
    
    /**
     * The new list holds the same element objects as arg, so a change to an element shows in both
     * lists. An element of another type throws ClassCastException here.
     */
    public AsnNeDCNVlanList(AsnNeDCNVlanList arg)
    {
       java.util.Enumeration e = arg.elements();
       while (e.hasMoreElements())
       {
           addElement((AsnNeDCNVlan) e.nextElement());
       }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            AsnNeDCNVlan tmp = (AsnNeDCNVlan) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Decoded elements are appended after any existing content; the list is not cleared first.
        // An empty encoded sequence adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (! dec.finishedBy(seq_of_nr))
        {
            AsnNeDCNVlan tmp = new AsnNeDCNVlan();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Two elements at indent 0 print as the header line, then each element after two spaces. A
     * comma and newline separate them, and a newline follows the last. "}" closes the output. An
     * empty list prints only the header line and "}".
     */
    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnNeDCNVlan) e.nextElement()).print(os, indent + 2);
            if (! e.hasMoreElements()) os.println();
        }
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
