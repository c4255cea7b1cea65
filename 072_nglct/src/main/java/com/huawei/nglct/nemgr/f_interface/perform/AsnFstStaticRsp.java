/*
 * Encodes a response made of a result code and a list of AsnFstStaticID entries as one sequence,
 * with the list nested as its own sequence-of. serialize and deserialize both handle result first,
 * then the list.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnFstStaticRsp implements FStruct
{

    public int result;
    /**
     * Required list; created empty so deserialize can append to it in place.
     */
    public AsnFstStaticIDList staticIDList;

    public AsnFstStaticRsp()
    {
        staticIDList = new AsnFstStaticIDList();
    }

    /**
     * The copied list is a new list but holds the same entry objects as arg's list.
     */
    public AsnFstStaticRsp(AsnFstStaticRsp arg)
    {
        staticIDList = new AsnFstStaticIDList();
        result = arg.result;
        staticIDList = new AsnFstStaticIDList(arg.staticIDList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        staticIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        // Appends to the current list, so decoding into a reused object keeps the old entries
        // ahead of the new ones.
        staticIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnFstStaticRsp --");
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("result = ");
        os.print(result);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("staticIDList = ");
        // The nested list prints at indent+2, which puts its entries at indent+4.
        staticIDList.print(os, indent + 2);
        os.println();
        for (int i = 0; i < indent; i++)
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
