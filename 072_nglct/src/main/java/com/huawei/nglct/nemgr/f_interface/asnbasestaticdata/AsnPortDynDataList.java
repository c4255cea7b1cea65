/*
 * Keeps AsnPortDynData entries in a Vector and moves them through the fstru Encoder and Decoder as
 * one ASN.1 SEQUENCE OF, with each entry encoding, decoding and printing itself. The int returned
 * when a sequence is opened is kept and passed to finishedBy, which pairs the close with that
 * open.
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
 * <p>Description: $ASN.1$ AsnPortDynDataList ::= SEQUENCE OF AsnPortDynData
 * </p>
 */
@Deprecated
public class AsnPortDynDataList extends Vector implements FStruct
{
	/** Default constructor.*/
    public AsnPortDynDataList()
    {
        super();
    }
    
    /** Copy constructor; the elements are shared, not copied.*/
    public AsnPortDynDataList(AsnPortDynDataList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((AsnPortDynData)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException 
    {
        int seq_of_nr = enc.serializeSequenceOf(); 
        // Elements are written in Vector order, and deserialize appends them in the order read, so
        // a round trip keeps the order.
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((AsnPortDynData)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
          
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf(); 
        while (!dec.finishedBy(seq_of_nr))
        {
            // Each element gets its own new AsnPortDynData, so decoded entries never share state;
            // entries are added after the existing contents rather than replacing them.
            AsnPortDynData tmp = new AsnPortDynData();
            tmp.deserialize(dec);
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
        os.println("-- asn file name: AsnPortDynDataList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            if (!nonePrinted) 
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            ((AsnPortDynData)e.nextElement()).print(os, indent + 2);
            // Only the last entry gets a trailing newline here; for an empty list nothing is
            // printed between the header lines and the indented '}'.
            if (!e.hasMoreElements())
                os.println(); 
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    /**
     * Print content without indent.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
