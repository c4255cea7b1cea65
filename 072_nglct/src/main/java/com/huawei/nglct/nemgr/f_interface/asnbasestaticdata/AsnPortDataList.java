/*
 * Holds AsnPortData entries in a Vector and writes, reads and prints them as one ASN.1 SEQUENCE
 * OF, handing each entry to AsnPortData's own serialize, deserialize and print. Serialization
 * opens the sequence, writes each element in Vector order and closes it with the handle returned
 * when it was opened.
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
 * <p>Description: $ASN.1$ AsnPortDataList ::= SEQUENCE OF AsnPortData   
 * </p>
 */
@Deprecated
public class AsnPortDataList extends Vector implements FStruct
{
    /** Default constructor.*/
    public AsnPortDataList()
    {
        super();
    }
    
    /** Copy constructor; the elements are shared, not copied.*/
    public AsnPortDataList(AsnPortDataList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnPortData)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException 
    {
        int seq_of_nr = enc.serializeSequenceOf(); 
        // Every element must be an AsnPortData; any other object stored in the raw Vector makes
        // this cast fail with ClassCastException.
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnPortData)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
          
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf(); 
        // Loops until the decoder reports that the sequence opened here is finished; each new
        // element is appended after whatever the list already holds, so an empty sequence adds
        // nothing.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnPortData tmp = new AsnPortData();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * Print content.
     * @param os The stream to print to.
     * @param indent The indent spaces.
     */
    public void print(PrintStream os, int indent)
    {       
        os.println("-- asn file name: AsnPortDataList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            // For two entries at indent 0 this gives the header lines, two spaces, the first
            // entry, a comma line, two spaces, the second entry, a newline, then '}'.
            if (!nonePrinted) 
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            ((AsnPortData)e.nextElement()).print(os, indent + 2);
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
