/*
 * Keeps an ordered list of AsnResourceReq elements in the inherited Vector and encodes it as a
 * SEQUENCE OF in list order. deserialize appends each decoded element to whatever the list already
 * holds. print lists the elements, separated by commas, inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfCreateFrameSeqOf extends Vector implements FStruct
{
    public AsnEmsIfCreateFrameSeqOf()
    {
    }

    public AsnEmsIfCreateFrameSeqOf(AsnEmsIfCreateFrameSeqOf arg)
    {
        // Adds arg's elements in order, and each must be an AsnResourceReq or the cast throws
        // ClassCastException.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((AsnResourceReq)(AsnResourceReq)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((AsnResourceReq)(AsnResourceReq)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until finishedBy reports that the SEQUENCE OF opened at seq_of_nr is
        // done, so an empty one adds nothing.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnResourceReq tmp = new AsnResourceReq();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("-- asn file name: AsnEmsIfCreateFrameSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            // A comma goes before every element but the first and a newline after only the last,
            // so an empty list prints the braces with nothing between them.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((AsnResourceReq)(AsnResourceReq)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
