/*
 * Holds the reply to a domain deletion: an AsnSingleReturn result and an AsnMDInfoList. serialize
 * and deserialize handle result and then the list inside one sequence, decoding into the objects
 * created by the initializers. print shows both as a nested block.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 删除域响应
 * 
 */
@Deprecated
public class AsnDelMDRsp implements FStruct
{
    /**
     * 返回码
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * 域信息列表
     */
    public AsnMDInfoList mdInfoList = new AsnMDInfoList();
    public AsnDelMDRsp()
    {
    }
    
    /**
     * Both fields are rebuilt from the source's through their copy constructors, so the copy does
     * not hold arg's result or list objects.
     */
    public AsnDelMDRsp(AsnDelMDRsp arg)
    {
        this.result = new AsnSingleReturn((AsnSingleReturn)arg.result);
        this.mdInfoList = new AsnMDInfoList((AsnMDInfoList)arg.mdInfoList);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        mdInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Relies on result and mdInfoList being non-null, which the initializers and the copy
        // constructor ensure unless a caller sets them to null.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        mdInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Nested blocks get indent + 2. The comma goes after result only, because mdInfoList is the
     * last field.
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
        os.print("mdInfoList" + " = ");
        mdInfoList.print(os, indent + 2);
        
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
