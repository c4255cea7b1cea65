/*
 * Holds a list of byte-array values in a Vector and converts it to and from an ASN.1 sequence of
 * octet strings, keeping list order both ways. print writes each value through FStruFormat, one
 * per line, separated by commas.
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
import net.quarania.util.FStruFormat;

/*
	AlmQryExtendConditionSeqOf ::= SEQUENCE OF OCTETSTRING ;
 */

public class AsnAlmQryExtendConditionSeqOf
    extends Vector
    implements FStruct
{

    // Create a new, empty AlmQryExtendConditionSeqOf
    public AsnAlmQryExtendConditionSeqOf()
    {
        super();
    }

    // Create a new AlmQryExtendConditionSeqOf as copy of an existing AlmQryExtendConditionSeqOf
    public AsnAlmQryExtendConditionSeqOf(AsnAlmQryExtendConditionSeqOf arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // Only the array references are copied, so the new list and the source point at the
            // same byte arrays.
            addElement( (byte[]) e.nextElement() );
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // Every element must be a byte[]; any other object in the Vector makes this cast throw
            // ClassCastException.
            enc.serializeOctetString( (byte[]) e.nextElement() );
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Values are read until finishedBy reports the end of the sequence-of, and they are
        // appended after the current contents.
        while (! dec.finishedBy(seq_of_nr))
        {
            byte[] tmp = dec.deserializeOctetString();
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
            // A comma precedes each value but the first, and only the last value is followed by a
            // newline, so an empty list prints just the header and the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print( FStruFormat.convertToString( (byte[]) e.nextElement() ) );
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
