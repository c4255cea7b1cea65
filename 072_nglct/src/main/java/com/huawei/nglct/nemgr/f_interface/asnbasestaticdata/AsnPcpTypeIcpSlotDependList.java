package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//******************************************************************************
//* Brief information about AsnPcpTypeIcpSlotDependList class
//******************************************************************************
//* Class type  : not disposable class
//* SuperClass  : Vector (implements FStruct)
//* Functions   : Fiber list between PCP slot and ICP slot
//*
//* $ASN.1$ AsnPcpTypeIcpSlotDependList ::= SEQUENCE OF AsnPcpTypeIcpSlotDepend
//******************************************************************************
@Deprecated
public class AsnPcpTypeIcpSlotDependList extends Vector implements FStruct
{	
	/** Default constructor.*/
    public AsnPcpTypeIcpSlotDependList()
    {
        // Starts empty; serializing an empty list writes an empty SEQUENCE OF.
        super();
    }

	/** Copy constructor; the elements are shared, not copied.*/
	public AsnPcpTypeIcpSlotDependList(AsnPcpTypeIcpSlotDependList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            // Elements are shared with the source list, not cloned.
            addElement((AsnPcpTypeIcpSlotDepend)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Elements are written in Vector order and read back in the same order.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((AsnPcpTypeIcpSlotDepend)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until the decoder reports the end of the SEQUENCE OF, so the element count comes
        // from the encoding.
        while (!dec.finishedBy(seq_of_nr))
        {
            // Each entry gets a new object so the entries stay distinct.
            AsnPcpTypeIcpSlotDepend tmp = new AsnPcpTypeIcpSlotDepend();
            tmp.deserialize(dec);
            // Decoded entries are appended after any elements already present.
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
        os.println("-- asn file name: AsnPcpTypeIcpSlotDependList --");
        // A comma is printed before each element except the first.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnPcpTypeIcpSlotDepend)e.nextElement()).print(os, indent + 2);
            // A newline follows only the last element, before the closing brace.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    /**Print content without indent.*/
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
