/*
 * Holds the reply to a MEP creation: an AsnSingleReturn result and the AsnMEPInfo it concerns.
 * Both fields start as fresh objects, so deserialize can fill them in place. serialize and
 * deserialize handle result before mepInfo inside one sequence, and print writes them as an
 * indented block.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 创建MEP响应结果
 * 
 */
@Deprecated
public class AsnCreateMEPRsp implements FStruct
{
    /**
     * 操作结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * MEP信息
     */
    public AsnMEPInfo mepInfo = new AsnMEPInfo();
    
    public AsnCreateMEPRsp()
    {
    }
    
    /**
     * Builds a new result and a new mepInfo from the source's through their copy constructors, so
     * the copy does not share those objects with arg.
     */
    public AsnCreateMEPRsp(AsnCreateMEPRsp arg)
    {
        this.result = new AsnSingleReturn((AsnSingleReturn)arg.result);
        this.mepInfo = new AsnMEPInfo((AsnMEPInfo)arg.mepInfo);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        mepInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads into the existing result and mepInfo objects rather than creating new ones, in the
        // same order serialize wrote them.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        mepInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Nested blocks get indent + 2 so their inner lines sit two spaces deeper than this block's
     * fields. Only the result line gets a trailing comma, because mepInfo is last.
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
        os.print("mepInfo" + " = ");
        mepInfo.print(os, indent + 2);
        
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
