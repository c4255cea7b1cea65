/*
 * Pairs an AsnSingleReturn result with an AsnSetCCStatusList, encoding and decoding them as one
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
public class AsnSetCCStatusRsp implements FStruct
{
    /**
     * Both members start as fresh objects, so deserialize and print can use them without a null
     * check.
     */
    public AsnSingleReturn    result = new AsnSingleReturn();
    public AsnSetCCStatusList ccStatusList = new AsnSetCCStatusList();

    public AsnSetCCStatusRsp()
    {
    }

    public AsnSetCCStatusRsp(final AsnSetCCStatusRsp arg)
    {
        // Each member is rebuilt through its own copy constructor rather than shared with the
        // source.
        result = new AsnSingleReturn(arg.result);
        ccStatusList = new AsnSetCCStatusList(arg.ccStatusList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize( enc );
        this.ccStatusList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // result is read before the list because serialize writes it first; swapping the order on
        // only one side would misread the stream.
        this.result.deserialize( dec );
        this.ccStatusList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("result = ");
            this.result.print(os,indent+2);
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("ccStatusList = ");
            this.ccStatusList.print(os,indent+2);
        os.println();
        for(int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os,0);
    }

}
