/*
 * Pairs a result code with a list of manager info entries, encoding both in order inside one
 * sequence and decoding them back in the same order. nemgrs starts non-null and deserialize fills
 * that same object, so the field must stay non-null.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNEMgrInfoRsp implements FStruct
{
    public int result;
    public AsnNEMgrInfoList nemgrs = new AsnNEMgrInfoList();

    public AsnGetNEMgrInfoRsp()
    {
    }

    /**
     * The entry list is copied through AsnNEMgrInfoList's copy constructor, not shared.
     */
    public AsnGetNEMgrInfoRsp(AsnGetNEMgrInfoRsp arg)
    {
        result = arg.result;
        nemgrs = new AsnNEMgrInfoList(arg.nemgrs);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        nemgrs.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        // result is read before the list to match the order in which serialize writes them.
        // Swapping the two reads would break decoding of any message this class encodes.
        nemgrs.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnGetNEMgrInfoRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("nemgrs = ");
        nemgrs.print(os, indent + 2);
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
