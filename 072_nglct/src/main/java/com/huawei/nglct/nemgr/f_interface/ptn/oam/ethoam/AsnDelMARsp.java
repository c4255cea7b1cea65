/*
 * Holds the reply to an MA deletion: an AsnSingleReturn result and an AsnDelMAList of the entries.
 * Both start as fresh objects that deserialize fills in place. deserialize reads result first and
 * then the list, the same order serialize writes them.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 返回码，结果
 * 
 */
@Deprecated
public class AsnDelMARsp implements FStruct
{
    /**
     * 操作结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * 删除信息
     */
    public AsnDelMAList delMaList = new AsnDelMAList();
    
    public AsnDelMARsp()
    {
    }
    
    /**
     * result gets its own new object from the copy constructor. delMaList is a new list, but its
     * AsnDelMA entries are still shared with arg.
     */
    public AsnDelMARsp(AsnDelMARsp arg)
    {
        this.result = new AsnSingleReturn((AsnSingleReturn)arg.result);
        this.delMaList = new AsnDelMAList((AsnDelMAList)arg.delMaList);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        delMaList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // The list's deserialize appends, so reusing a response object for a second decode
        // accumulates entries from both decodes.
        delMaList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Nested values are printed at indent + 2. Only result is followed by a comma, since delMaList
     * is last.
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
        os.print("delMaList" + " = ");
        delMaList.print(os, indent + 2);
        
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
