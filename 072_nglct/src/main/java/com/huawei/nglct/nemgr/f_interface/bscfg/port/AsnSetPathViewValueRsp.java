/*
 * Carries the reply to a path-view value set: a single return result and a list of path-view
 * values. It encodes, decodes, copies and prints them. serialize and deserialize both handle
 * result first and errList second inside one sequence, so the two orders must stay equal. The copy
 * constructor builds new result and list objects from the source's.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSetPathViewValueRsp
    implements FStruct
{
    
    /**
     * Both members are created at declaration so deserialize can decode into them directly.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnPathViewCurValueList errList = new AsnPathViewCurValueList();
    
    public AsnSetPathViewValueRsp()
    {
        
    }
    
    public AsnSetPathViewValueRsp(AsnSetPathViewValueRsp arg)
    {
        this.result = new AsnSingleReturn(arg.result);
        this.errList = new AsnPathViewCurValueList(arg.errList);
    }
    
    /**
     * <p>Description: 序列化方法</p>
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        errList.serialize(enc);
        // Closes the sequence opened above, using the number serializeSequence returned.
        enc.finishedBy(seq_nr);
    }
    
    /**
     * <p>Description: 反序列化的方法</p>
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        errList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * <p>Description: 记录信息的方法</p>
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        // Nested values get indent + 2, so their own fields line up two spaces deeper than this
        // one.
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("errList = ");
        errList.print(os, indent + 2);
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
