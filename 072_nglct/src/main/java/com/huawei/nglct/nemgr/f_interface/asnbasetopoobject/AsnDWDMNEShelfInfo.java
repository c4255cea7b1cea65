/*
 * Pairs one NE ID with a list of slot IDs, encoded and decoded as a sequence of the integer
 * followed by the list, and printed as two indented fields. The list starts empty and decoding
 * fills that same object in place.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSlotIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDWDMNEShelfInfo implements FStruct
{

    public int neID;

    public AsnSlotIDList circuitPackList = new AsnSlotIDList();

    public AsnDWDMNEShelfInfo()
    {
    }

    /**
     * Copies neID and rebuilds the list through its copy constructor; arg must be non-null.
     */
    public AsnDWDMNEShelfInfo(AsnDWDMNEShelfInfo arg)
    {
        neID = arg.neID;
        circuitPackList = new AsnSlotIDList(arg.circuitPackList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(neID);

        circuitPackList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        neID = dec.deserializeIntegerAsInt();

        circuitPackList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4, both field lines start after 6 spaces and the closing brace after 4; the list
     * prints its own contents at that 6-space level.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnDWDMNEShelfInfo --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("circuitPackList = ");
        circuitPackList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
