/*
 * Pairs a result code with a command thread list, writing both in order inside one sequence and
 * reading them back in the same order. nemgrCmdThrdList starts non-null and is decoded into in
 * place, so serialize, deserialize and print all expect it to be non-null.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetMultiThrdCmdRsp implements FStruct
{
    public int result;
    public AsnNemgrCmdThrdNumList nemgrCmdThrdList = new AsnNemgrCmdThrdNumList();

    public AsnGetMultiThrdCmdRsp()
    {
    }

    /**
     * The list is rebuilt through AsnNemgrCmdThrdNumList's copy constructor rather than shared
     * with arg.
     */
    public AsnGetMultiThrdCmdRsp(AsnGetMultiThrdCmdRsp arg)
    {
        result = arg.result;
        nemgrCmdThrdList = new AsnNemgrCmdThrdNumList(arg.nemgrCmdThrdList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        nemgrCmdThrdList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        nemgrCmdThrdList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnGetMultiThrdCmdRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("nemgrCmdThrdList = ");
        // The nested list is given indent+2, so its closing brace sits at the same depth as this
        // record's field names.
        nemgrCmdThrdList.print(os, indent + 2);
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
