/*
 * Holds the reply to a MIP creation: an AsnSingleReturn result plus the AsnMIPInfo. serialize and
 * deserialize handle result before mipInfo in one sequence, reading into the field objects created
 * at construction. print renders both as a nested, indented block.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 返回信息格式
 * 
 */
@Deprecated
public class AsnCreateMIPRsp implements FStruct
{
    /**
     * 操作返回信息
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * MIP信息
     */
    public AsnMIPInfo mipInfo = new AsnMIPInfo();
    
    public AsnCreateMIPRsp()
    {
    }
    
    /**
     * New result and mipInfo objects are built from the source's through their copy constructors,
     * so the copy has its own instances of both.
     */
    public AsnCreateMIPRsp(AsnCreateMIPRsp arg)
    {
        this.result = new AsnSingleReturn((AsnSingleReturn)arg.result);
        this.mipInfo = new AsnMIPInfo((AsnMIPInfo)arg.mipInfo);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        mipInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Fills the existing result and mipInfo objects, so it relies on them being non-null, as
        // the initializers and both constructors leave them.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        mipInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Passes indent + 2 to the nested prints so their contents line up two spaces inside this
     * block. The comma follows result only, as mipInfo is the last field.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result" + " = ");
        result.print(os, indent + 2);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("mipInfo" + " = ");
        mipInfo.print(os, indent + 2);
        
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
