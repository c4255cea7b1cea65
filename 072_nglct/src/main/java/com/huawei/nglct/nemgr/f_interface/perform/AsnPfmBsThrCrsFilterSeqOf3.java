/*
 * Stores an ordered list of boxed Integer values and moves it to and from an encoded SEQUENCE OF
 * integers, or prints it as indented text. serialize writes the elements between
 * serializeSequenceOf and a finishedBy call that takes the number the open returned. deserialize
 * reads integers until the decoder reports that sequence finished.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsThrCrsFilterSeqOf3 extends Vector implements FStruct
{
    public AsnPfmBsThrCrsFilterSeqOf3()
    {
    }
    


    public AsnPfmBsThrCrsFilterSeqOf3(AsnPfmBsThrCrsFilterSeqOf3 arg)
    {
        // Only references are copied, which is enough because the Integer elements cannot change.
        for(int j = arg.size(), i = 0;i < j;i++)
            add(arg.get(i));

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Any element that is not an Integer makes this cast fail with ClassCastException, so add
        // only Integer values.
        for(int j = size(), i = 0;i < j;i++)
            enc.serializeInteger(((Integer)get(i)).intValue());

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reading appends, so an object that already holds values ends up with old and decoded
        // values together.
        for(int seq_of_nr = dec.deserializeSequenceOf(); !dec.finishedBy(seq_of_nr);)
        {
            int tmp = dec.deserializeIntegerAsInt();
            add(Integer.valueOf(tmp));
        }

    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPfmBsThrCrsFilterSeqOf3 --");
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
            // The line break comes only after the last element, and earlier elements get theirs
            // from the comma line at the start of the next pass; for [3] at indent 2 the body is "
            // 3" followed by a line break.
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
