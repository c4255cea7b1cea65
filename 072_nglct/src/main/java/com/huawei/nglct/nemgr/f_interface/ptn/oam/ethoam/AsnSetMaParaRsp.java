/*
 * Pairs an AsnSingleReturn result with an AsnSetMaParaInfoList, encoding and decoding them as one
 * sequence in that order and printing them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetMaParaRsp implements FStruct
{
    /**
     * Both members start non-null, so print and serialize need no null checks for them.
     */
    public AsnSingleReturn        result = new AsnSingleReturn();
    public AsnSetMaParaInfoList   maParaInfoList = new AsnSetMaParaInfoList();

    public AsnSetMaParaRsp()
    {
    }

   public AsnSetMaParaRsp(final AsnSetMaParaRsp arg)
    {
        result  = new AsnSingleReturn(arg.result);
        // result gets its own copy, while the new list holds the same entry objects as the
        // source's list.
        maParaInfoList = new AsnSetMaParaInfoList(arg.maParaInfoList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize( enc );
        this.maParaInfoList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize( dec );
        this.maParaInfoList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("result = ");
            // Nested members receive indent+2, the same indent used for their label, so their own
            // fields and closing brace line up beneath it.
            this.result.print(os,indent+2);
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("maParaInfoList = ");
            this.maParaInfoList.print(os,indent+2);
        os.println();
        for(int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os,0);
    }

}
