/*
 * Holds two integers, oMinReserve1 then oMaxReserve1, encoded as a two-integer sequence in that
 * order. deserialize reads them back by position, so swapping the two serialize lines without
 * swapping the deserialize lines would exchange the values when decoded.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchDelMaintanceInfoReq implements FStruct
{
    /**
     * Both fields start at Java's default of 0 until set or decoded.
     */
    public int oMinReserve1;
    public int oMaxReserve1;

    public AsnBatchDelMaintanceInfoReq()
    {}

    public AsnBatchDelMaintanceInfoReq(AsnBatchDelMaintanceInfoReq arg)
    {
        oMinReserve1 = arg.oMinReserve1;

        oMaxReserve1 = arg.oMaxReserve1;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
            int seq_nr = enc.serializeSequence();
            enc.serializeInteger(oMinReserve1);
            enc.serializeInteger(oMaxReserve1);
            enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec)
        throws FStruException
    {
            int seq_nr = dec.deserializeSequence();
            // Read in the same order they were written: the first integer of the sequence is
            // always taken as the minimum.
            oMinReserve1 = dec.deserializeIntegerAsInt();
            oMaxReserve1 = dec.deserializeIntegerAsInt();
            dec.finishedBy(seq_nr);
    }
    
    //
    // Print the content of this instance.
    //
    public void  print (PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnBatchDelMaintanceInfoReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print("oMinReserve1 = ");
        os.print(oMinReserve1);
        // Only the first field ends with a comma. With indent 0 and values 3 and 9, the output is
        // '  oMinReserve1 = 3,' then '  oMaxReserve1 = 9' then '}', with no newline after the
        // brace.
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print("oMaxReserve1 = ");
        os.print(oMaxReserve1);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print (' ');
        }
        os.print ('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
