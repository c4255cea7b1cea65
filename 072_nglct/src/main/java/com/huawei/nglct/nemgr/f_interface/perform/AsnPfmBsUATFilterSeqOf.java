/*
 * Encodes a list of plain int values as a SEQUENCE OF integers and reads it back, storing the
 * elements in a primitive int list instead of a Vector. Elements go to the encoder and come back
 * from the decoder with no boxing or casts. deserialize appends until the decoder reports the
 * sequence finished, and print lays the values out one per line as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsUATFilterSeqOf extends TIntArrayList implements FStruct
{
    public AsnPfmBsUATFilterSeqOf()
    {
    }
    


    /**
     * Copies values one by one; since they are primitives, the new list shares nothing with arg.
     */
    public AsnPfmBsUATFilterSeqOf(AsnPfmBsUATFilterSeqOf arg)
    {
        for(int j = arg.size(), i = 0;i < j;i++)
            add(arg.get(i));

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // get returns a plain int, so no cast is needed and no element type can fail at run time.
        for(int j = size(), i = 0;i < j;i++)
            enc.serializeInteger(get(i));

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Values are appended after existing ones, so only an empty list ends up holding just the
        // decoded values.
        for(int seq_of_nr = dec.deserializeSequenceOf(); !dec.finishedBy(seq_of_nr);)
        {
            int tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }

    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPfmBsUATFilterSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(int j = size(), i = 0;i < j;i++)
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0;ii < indent + 2;ii++)
                os.print(' ');

            os.print(get(i));
            // For [4, 9] at indent 0 this prints "  4," then "  9" and a line break, and then the
            // closing brace.
            if(i == size() - 1)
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
