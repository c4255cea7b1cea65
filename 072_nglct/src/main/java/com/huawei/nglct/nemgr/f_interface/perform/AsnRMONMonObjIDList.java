/*
 * Holds an ordered list of AsnRMONMonObjID values in a raw Vector and moves it to and from the
 * fstru encoding as a SEQUENCE OF. Encoding writes each element in Vector order between
 * serializeSequenceOf and finishedBy. Decoding creates and appends elements until the decoder
 * reports that the sequence is finished. print renders the elements as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN name    :AsnRMONMonObjIDList<p>
 */
@Deprecated
public class AsnRMONMonObjIDList extends java.util.Vector implements FStruct
{
    public AsnRMONMonObjIDList()
    {
    }

    /**
     * Copies references, not elements, so the new list holds the same AsnRMONMonObjID objects as
     * arg. Any other element type makes the cast throw ClassCastException.
     */
    public AsnRMONMonObjIDList(AsnRMONMonObjIDList arg)
    {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
          addElement((AsnRMONMonObjID)e.nextElement());
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
         java.util.Enumeration e = elements();
         while (e.hasMoreElements())
         {
             AsnRMONMonObjID tmp = (AsnRMONMonObjID)e.nextElement();
             tmp.serialize(enc);
         }
         enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Existing elements are kept, so decoding into a non-empty list appends the decoded ones
        // after them.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnRMONMonObjID tmp = new AsnRMONMonObjID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnRMONMonObjIDList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // A comma line break comes before every element except the first, and only the last
            // element gets a plain line break, so an empty list prints just the header and the
            // closing brace.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < (indent + 2);ii++)
                os.print(' ');
            ((AsnRMONMonObjID)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
              os.println();
        }
        for(int ii = 0; ii < indent;ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
