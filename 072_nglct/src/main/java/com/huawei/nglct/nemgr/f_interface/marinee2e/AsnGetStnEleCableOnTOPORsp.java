/*
 * Models a response made of a shared result record and a station cable list, carried as one
 * encoded sequence. Both members are nested structures that serialize, deserialize and print
 * themselves, and this class sets only their order and the enclosing sequence.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetStnEleCableOnTOPORsp implements FStruct
{
    /**
     * Created eagerly, so deserialize decodes into existing objects and print works on a fresh
     * instance without prior assignment.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnStnEleCableList stnEleCableLst = new AsnStnEleCableList();

    public AsnGetStnEleCableOnTOPORsp()
    {
    }

    public AsnGetStnEleCableOnTOPORsp(AsnGetStnEleCableOnTOPORsp arg)
    {
        // Each nested member is rebuilt through its own copy constructor, so the copy and arg do
        // not share these objects.
        this.result = new AsnSingleReturn(arg.result);
        this.stnEleCableLst = new AsnStnEleCableList(arg.stnEleCableLst);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("result");
        os.print(" = ");
        this.result.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("stnEleCableLst");
        os.print(" = ");
        this.stnEleCableLst.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public void deserialize(Decoder dec)throws net.quarania.fstru.FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        // result is decoded before the cable list, matching the order serialize writes them in.
        this.result.deserialize(dec);
        this.stnEleCableLst.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void serialize(Encoder enc)throws net.quarania.fstru.FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.stnEleCableLst.serialize(enc);

        enc.finishedBy(seq_nr);
    }

}
