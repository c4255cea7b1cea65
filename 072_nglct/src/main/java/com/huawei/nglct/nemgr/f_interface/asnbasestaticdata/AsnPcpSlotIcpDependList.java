package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//******************************************************************************
//* Brief information about AsnPcpSlotIcpDependList class
//******************************************************************************
//* Class type  : not disposable class
//* SuperClass  : Vector (implements FStruct)
//* Functions   : List type of PCP slot inter-subrack fiber and ICP slot
//*
//* $ASN.1$ AsnPcpSlotIcpDependList ::= SEQUENCE OF AsnPcpSlotIcpDepend
//******************************************************************************
@Deprecated
public class AsnPcpSlotIcpDependList extends Vector implements FStruct
{
	/** Default constructor.*/
    public AsnPcpSlotIcpDependList()
    {
        // Starts empty; an empty list encodes as an empty SEQUENCE OF.
        super();
    }

    /** Copy constructor; the elements are shared, not copied.*/
	public AsnPcpSlotIcpDependList(AsnPcpSlotIcpDependList arg)
    {
        super();
        // Each element is added by reference, so changing an element changes it in both lists.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((AsnPcpSlotIcpDepend)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Elements are encoded in Vector order, which is the order deserialize adds them back.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((AsnPcpSlotIcpDepend)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports the end of the SEQUENCE OF; an empty sequence
        // adds nothing.
        while (!dec.finishedBy(seq_of_nr))
        {
            // A fresh element is needed for each entry; reusing one would make every slot point to
            // the last decoded value.
            AsnPcpSlotIcpDepend tmp = new AsnPcpSlotIcpDepend();
            tmp.deserialize(dec);
            // New elements are appended after any already present, so the list is not cleared
            // first.
            addElement(tmp);
        }
    }
    
    /**
     * Print content.
     * @param os        The stream to print to.
     * @param indent The indent spaces.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPcpSlotIcpDependList --");
        // Controls the separator, so a comma goes before every element except the first.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnPcpSlotIcpDepend)e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a newline, so the closing brace starts its own
            // line.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    /** Print content without indent.*/
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
