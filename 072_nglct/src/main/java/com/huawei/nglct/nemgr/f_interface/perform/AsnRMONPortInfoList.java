/*
 * Keeps AsnRMONPortInfo entries in a raw Vector and encodes them as a SEQUENCE OF, in Vector
 * order. Decoding reads entries one at a time, each into a new AsnRMONPortInfo, and appends it
 * until the decoder's finishedBy check on the sequence handle returns true. print lists the
 * entries as a comma-separated block indented two spaces deeper than the caller.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN name    :AsnRMONPortInfoList<p>
 */
@Deprecated
public class AsnRMONPortInfoList extends java.util.Vector implements FStruct
{
    public AsnRMONPortInfoList()
    {
    }

    /**
     * The copy is a new Vector that holds the same AsnRMONPortInfo objects as arg, so changing a
     * portID through one list is seen through the other.
     */
    public AsnRMONPortInfoList(AsnRMONPortInfoList arg)
    {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
          addElement((AsnRMONPortInfo)e.nextElement());
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
         java.util.Enumeration e = elements();
         while (e.hasMoreElements())
         {
             AsnRMONPortInfo tmp = (AsnRMONPortInfo)e.nextElement();
             tmp.serialize(enc);
         }
         enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        // The handle returned here is the one finishedBy checks on each pass, and decoded entries
        // are appended after any that are already present.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnRMONPortInfo tmp = new AsnRMONPortInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnRMONPortInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // For two entries at indent 0, the output is the header line, then entry one indented
            // two spaces and followed by a comma line, then entry two followed by a plain line
            // break, then "}".
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < (indent + 2);ii++)
                os.print(' ');
            ((AsnRMONPortInfo)e.nextElement()).print(os, indent + 2);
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
