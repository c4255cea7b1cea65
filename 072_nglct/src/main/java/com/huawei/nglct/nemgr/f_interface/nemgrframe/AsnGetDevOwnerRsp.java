/*
 * Pairs a result code with a list of owner entries, encoding both in order as one sequence and
 * decoding them back in the same order. devOwnerList starts non-null and is filled in place by
 * deserialize, so the field must stay non-null for serialize, deserialize and print.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetDevOwnerRsp implements FStruct
{
    public int result;
    public AsnDevIDListOfNEMgrList devOwnerList = new AsnDevIDListOfNEMgrList();
    
    public AsnGetDevOwnerRsp()
    {
    }

    /**
     * The owner list is rebuilt from arg's list through its copy constructor instead of sharing
     * the reference.
     */
    public AsnGetDevOwnerRsp(AsnGetDevOwnerRsp arg)
    {
        result = arg.result;
        devOwnerList = new AsnDevIDListOfNEMgrList(arg.devOwnerList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        devOwnerList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        // The list is decoded after result, into the object the field already holds.
        devOwnerList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnGetDevOwnerRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("devOwnerList = ");
        devOwnerList.print(os, indent + 2);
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
