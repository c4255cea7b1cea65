/*
 * Keeps an ordered list of AlmKeyStrc entries in a Vector and encodes it as an ASN.1 sequence-of.
 * Entries are written in list order and appended in the order they are read back. print shows them
 * as nested blocks separated by commas.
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
	AlmKeyList ::= SEQUENCE OF AlmKeyStrc ;
 */

public class AsnAlmKeyList
    extends Vector
    implements FStruct
{

    // Create a new, empty AlmKeyList
    public AsnAlmKeyList()
    {
        super();
    }

    // Create a new AlmKeyList as copy of an existing AlmKeyList
    public AsnAlmKeyList(AsnAlmKeyList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // The new list holds the same entry objects as the source, so editing a shared entry
            // affects both lists.
            addElement( (AsnAlmKeyStrc)((AsnAlmKeyStrc) e.nextElement()) );
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Every element must be an AsnAlmKeyStrc; any other object in the Vector makes the cast
        // throw ClassCastException.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnAlmKeyStrc)(AsnAlmKeyStrc) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy also serves as the loop test, returning true once the sequence-of is used up.
        // Entries are added after existing ones, so decode into an empty list to get only the
        // encoded entries.
        while (! dec.finishedBy(seq_of_nr))
        {
            AsnAlmKeyStrc tmp = new AsnAlmKeyStrc();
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
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((AsnAlmKeyStrc)((AsnAlmKeyStrc) e.nextElement())).print(os, indent + 2);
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
