/*
 * Stores a list of primitive int values in the Trove TIntArrayList it extends and encodes it as a
 * SEQUENCE OF INTEGER. serialize writes the values in index order, and deserialize appends each
 * decoded INTEGER as an int until the sequence closes. print writes one value per indented line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNodeInViewSeqOf extends TIntArrayList
    implements FStruct
{

    public AsnNodeInViewSeqOf()
    {
    }

    public AsnNodeInViewSeqOf(AsnNodeInViewSeqOf arg)
    {
        // A null arg yields an empty list instead of an exception, which is what AsnNodeInView's
        // copy constructor relies on.
        int j = arg == null ? 0 : arg.size();
        for(int i = 0; i < j; i++)
            add(arg.get(i));

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        int j = size();
        for(int i = 0; i < j; i++)
            enc.serializeInteger(get(i));

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) 
        {
            // Each element is read as a Java int and appended, so decoding into a non-empty list
            // extends it rather than replacing it.
            int tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println((new StringBuilder("-- asn file name: ")).append("AsnNodeInViewSeqOf").append(" --").toString());
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        int j = size();
        for(int i = 0; i < j; i++)
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print(get(i));
            // A newline goes only after the last value, so the closing brace starts on its own
            // line; for an empty list the loop never runs and the brace follows the header
            // directly.
            if(i == size() - 1)
                os.println();
        }

        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
