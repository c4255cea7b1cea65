/*
 * Holds an ordered list of slot records in the inherited Vector and encodes it as a SEQUENCE OF in
 * which each element encodes itself in turn. deserialize builds a new record per element until the
 * decoder reports the end of the sequence, and print writes the elements one after another with
 * commas between them.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSlotManufactureInfoList
    extends Vector
    implements FStruct
{
    public AsnSlotManufactureInfoList()
    {
    }
    
    public AsnSlotManufactureInfoList( AsnSlotManufactureInfoList arg )
    {
        // Shallow copy: the elements themselves are shared with arg
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            // Each element must be an AsnSlotManufactureInfo; any other object in arg throws
            // ClassCastException here, as it would in serialize and print.
            addElement((AsnSlotManufactureInfo)e.nextElement());
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((AsnSlotManufactureInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop runs until finishedBy returns true; elements already in the list are kept, so
        // decoded ones are appended after them.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnSlotManufactureInfo tmp = new AsnSlotManufactureInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print( PrintStream os, int indent )
    {
        os.println("-- asn file name: AsnSlotManufactureInfoList --");
        // nonePrinted puts a comma line before every element but the first and a newline after the
        // last; with two elements the output is first, ',', second, newline, while an empty list
        // goes straight from the header to the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if ( !nonePrinted )
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((AsnSlotManufactureInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }
}
