/*
 * Represents a SEQUENCE OF AsnNePortType as a raw Vector, so each read casts an element back to
 * that type. serialize writes the elements in Vector order between the sequence-of markers.
 * deserialize appends decoded elements until the decoder reports that the sequence is finished.
 * print renders each element with its own print at a deeper indent.
 */
package com.huawei.nglct.webtrans.nce.dcnvlan.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNePortTypeList extends java.util.Vector implements FStruct
{    

    
    public AsnNePortTypeList()
    {
    }
    
    /**
     * The new list holds the same AsnNePortType objects as arg. Since those objects are mutable,
     * editing one through either list shows in both.
     */
    public AsnNePortTypeList(AsnNePortTypeList arg)
    {
       java.util.Enumeration e = arg.elements();
       while (e.hasMoreElements())
       {
           addElement((AsnNePortType) e.nextElement());
       }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            AsnNePortType tmp = (AsnNePortType) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // The loop checks finishedBy before each element, so an empty encoded sequence adds
        // nothing. Decoded entries are appended behind any existing content.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (! dec.finishedBy(seq_of_nr))
        {
            AsnNePortType tmp = new AsnNePortType();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For one element at indent 0, the output is the header line, the element indented by two
     * spaces, a newline, then "}". The comma separator appears only between elements.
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
            ((AsnNePortType) e.nextElement()).print(os, indent + 2);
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
