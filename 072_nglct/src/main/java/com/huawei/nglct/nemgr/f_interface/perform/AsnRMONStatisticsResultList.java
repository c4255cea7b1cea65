/*
 * Holds AsnRMONStatisticsResult entries in a raw Vector and encodes them as a SEQUENCE OF, in
 * Vector order. Decoding appends new entries until the decoder says the sequence is finished.
 * print shows the entries as a comma-separated indented block.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN name    :AsnRMONStatisticsResultList<p>
 */
@Deprecated
public class AsnRMONStatisticsResultList extends java.util.Vector implements FStruct
{
    public AsnRMONStatisticsResultList()
    {
    }

    public AsnRMONStatisticsResultList(AsnRMONStatisticsResultList arg)
    {
        // Only the Vector is new. The copy holds the same AsnRMONStatisticsResult objects as arg,
        // so their value arrays and time objects are shared as well.
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
          addElement((AsnRMONStatisticsResult)e.nextElement());
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
         java.util.Enumeration e = elements();
         while (e.hasMoreElements())
         {
             AsnRMONStatisticsResult tmp = (AsnRMONStatisticsResult)e.nextElement();
             tmp.serialize(enc);
         }
         enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Each decoded entry starts from a new AsnRMONStatisticsResult and is placed after any
        // entries already present.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnRMONStatisticsResult tmp = new AsnRMONStatisticsResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnRMONStatisticsResultList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // For three entries at indent 0, the output is the header line, then each entry
            // indented two spaces. A comma line separates the entries, and a single line break
            // follows the third before "}".
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < (indent + 2);ii++)
                os.print(' ');
            ((AsnRMONStatisticsResult)e.nextElement()).print(os, indent + 2);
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
