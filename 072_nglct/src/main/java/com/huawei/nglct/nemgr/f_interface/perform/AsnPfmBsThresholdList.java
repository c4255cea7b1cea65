/*
 * Keeps AsnPfmBsThreshold entries in a Vector and encodes them as a SEQUENCE OF, with each entry
 * encoding, decoding and printing itself. The list only opens and closes the sequence around those
 * entries. On decode it builds a fresh entry for each element until the decoder reports that the
 * sequence is finished.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsThresholdList extends Vector implements FStruct
{
    public AsnPfmBsThresholdList()
    {
    }
    


    public AsnPfmBsThresholdList(AsnPfmBsThresholdList arg)
    {
        Enumeration e;
        // The loop has no body of its own and adds the same entry objects as arg, so the two lists
        // share entries, and editing a threshold through one list changes it in the other.
        for(e = arg.elements(); e.hasMoreElements(); addElement((AsnPfmBsThreshold)e.nextElement()));
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast to AsnPfmBsThreshold, so storing any other type makes encoding fail
        // with ClassCastException.
        for(Enumeration e = elements(); e.hasMoreElements();)
            ((AsnPfmBsThreshold)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        for(int seq_of_nr = dec.deserializeSequenceOf(); !dec.finishedBy(seq_of_nr);)
        {
            // A fresh entry starts with every optional threshold at null, so fields absent from
            // the input stay null.
            AsnPfmBsThreshold tmp = new AsnPfmBsThreshold();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPfmBsThresholdList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0;ii < indent + 2;ii++)
                os.print(' ');

            ((AsnPfmBsThreshold)e.nextElement()).print(os, indent + 2);
            // The last entry alone gets a line break here, so the closing brace lands on its own
            // line.
            if(!e.hasMoreElements())
                os.println();
        }

        for(int ii = 0;ii < indent;ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
