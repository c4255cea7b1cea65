/*
 * Holds two integers and encodes them as a SEQUENCE, neID first and switch1 second; deserialize
 * reads them back in that same order and print writes both as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsUatSwitch implements FStruct
{
    public int neID;
    public int switch1;
    public AsnPfmBsUatSwitch()
    {
    }

    public AsnPfmBsUatSwitch(AsnPfmBsUatSwitch arg)
    {
        neID = arg.neID;
        switch1 = arg.switch1;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // These two writes are told apart only by position, so this order must match the reads in
        // deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(switch1);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Both values are read as int, so the encoded integers are expected to fit in that range.
        neID = dec.deserializeIntegerAsInt();
        switch1 = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPfmBsUatSwitch --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0;ii < indent + 2;ii++)
            os.print(' ');

        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii = 0;ii < indent + 2;ii++)
            os.print(' ');

        os.print("switch1 = ");
        os.print(switch1);
        // switch1 is the last field, so it gets a plain line break instead of a comma.
        os.println();
        for(int ii = 0;ii < indent;ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
