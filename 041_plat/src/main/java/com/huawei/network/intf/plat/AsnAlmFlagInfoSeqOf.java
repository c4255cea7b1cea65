/*
 * Stores a list of AlmFlagInfo records in a Vector and converts it to and from the encoder format
 * as an ASN.1 sequence-of. Elements are written in list order and appended in the order they are
 * read. print renders them as nested blocks separated by commas.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
	AlmFlagInfoSeqOf ::= SEQUENCE OF AlmFlagInfo ;
 */

public class AsnAlmFlagInfoSeqOf
    extends Vector
    implements FStruct
{

    // Create a new, empty AlmFlagInfoSeqOf
    public AsnAlmFlagInfoSeqOf()
    {
        super();
    }

    // Create a new AlmFlagInfoSeqOf as copy of an existing AlmFlagInfoSeqOf
    public AsnAlmFlagInfoSeqOf(AsnAlmFlagInfoSeqOf arg)
    {
        // Adds the same record objects to the new list instead of copying each record, so a change
        // to a record shows in both lists.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement( (AsnAlmFlagInfo)((AsnAlmFlagInfo) e.nextElement()) );
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnAlmFlagInfo)(AsnAlmFlagInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads records until finishedBy reports the end of the sequence-of. Decoded records are
        // appended after any already in the list, and an empty encoding leaves the list unchanged.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (! dec.finishedBy(seq_of_nr))
        {
            AsnAlmFlagInfo tmp = new AsnAlmFlagInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // A comma goes before every element but the first, and a newline follows only the
            // last, so an empty list prints the header line and then the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((AsnAlmFlagInfo)((AsnAlmFlagInfo) e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
