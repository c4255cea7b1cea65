/*
 * Pairs an integer result with a device instance list and encodes both inside one sequence, always
 * in that order. The list field starts non-null and deserialize decodes into that existing object,
 * so it must not be set to null before serialize, deserialize or print.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetDevInstRsp implements FStruct
{
    public int result;
    public AsnDevInstList devList = new AsnDevInstList();
    
    public AsnGetDevInstRsp()
    {
    }

    /**
     * The copy gets a new AsnDevInstList built from arg's list, not the same reference.
     */
    public AsnGetDevInstRsp(AsnGetDevInstRsp arg)
    {
        result = arg.result;
        devList = new AsnDevInstList(arg.devList);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        devList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        // Decoding reuses the object already held in devList instead of creating a new one.
        devList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnGetDevInstRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("devList = ");
        devList.print(os, indent + 2);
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
