/*
 * Describes one MA to delete by domain index and MA index, with an optional AsnSingleReturn error
 * code. The two indexes are always encoded. errorCode is written and read only when present,
 * marked by an implicit tag built from (2, 0) on both sides, so encoder and decoder must keep that
 * tag identical. print shows errorCode only when it is set.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 删除MA
 * 
 */
@Deprecated
public class AsnDelMA implements FStruct
{
    /**
     * 域索引
     */
    public BigInteger mdIndex;
    /**
     * MA索引
     */
    public BigInteger maIndex;
    /**
     * 单个设置操作返回值
     */
    public AsnSingleReturn errorCode = null;
    
    public AsnDelMA()
    {
    }
    
    public AsnDelMA(AsnDelMA arg)
    {
        this.mdIndex = arg.mdIndex;
        this.maIndex = arg.maIndex;
        // errorCode is optional and may be null; a null source leaves the copy's errorCode
        // null as well.
        this.errorCode = (arg.errorCode == null) ? null : new AsnSingleReturn((AsnSingleReturn)arg.errorCode);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(mdIndex);
        enc.serializeInteger(maIndex);
        // A null errorCode is left out of the encoded sequence, so a decoder sees only the two
        // integers.
        if (errorCode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            errorCode.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        mdIndex = dec.deserializeInteger();
        maIndex = dec.deserializeInteger();
        // When the decoder reports the tagged field as present, a new AsnSingleReturn is created
        // and filled. When it is absent, errorCode is left as it was, which is null for an object
        // built by the no-argument constructor.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
        {
            errorCode = new AsnSingleReturn();
            // The implicit tag has to be set just before errorCode.deserialize so the nested read
            // expects the same tag that serialize applied.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            errorCode.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    /**
     * mdIndex and maIndex must be non-null because both are printed with toString. errorCode is
     * printed only when it is not null.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("mdIndex" + " = ");
        os.print(mdIndex.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("maIndex" + " = ");
        os.print(maIndex.toString());
        os.println(',');
        
        if (errorCode != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("errorCode" + " = ");
            errorCode.print(os, indent + 2);
        }
        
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
