/*
 * Holds an ordered list of AsnEquipTypeEquNE records and encodes it as a SEQUENCE OF, serializing
 * each element in turn between the opening and closing calls on the encoder. Decoding reads
 * elements until the decoder reports that the list is finished. Every element is expected to be an
 * AsnEquipTypeEquNE, and any other object fails the casts.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEquipTypeEquNEList extends Vector implements FStruct
{
    public AsnEquipTypeEquNEList()
    {
    }

    /**
     * Shallow copy: the new list holds the same element objects as arg, so a change to an element
     * made through one list shows in the other.
     */
    public AsnEquipTypeEquNEList(AsnEquipTypeEquNEList arg)
    {

        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((AsnEquipTypeEquNE)
                    e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnEquipTypeEquNE)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy returns false while elements remain. Elements are appended, so decoding into
        // a non-empty list keeps the old entries ahead of the new ones.
        while (! dec.finishedBy(seq_of_nr))
        {
            AsnEquipTypeEquNE tmp = new AsnEquipTypeEquNE();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnEquipTypeEquNEList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // A comma precedes every element but the first, and a newline follows the last. For two
        // elements the output is element, ",", newline, element, newline, then the closing brace.
        // An empty list prints just the header lines and the brace.
        for (Enumeration e = elements(); e.hasMoreElements(); nonePrinted = false)
        {
            if (nonePrinted == false)
                os.println(',');
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnEquipTypeEquNE)e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements() == false)
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
