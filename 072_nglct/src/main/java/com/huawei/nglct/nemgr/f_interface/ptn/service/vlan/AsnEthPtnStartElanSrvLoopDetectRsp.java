/*
 * Response message carrying a single AsnSingleReturn result, encoded as a one-field sequence, with
 * copy, encode, decode and indented print operations.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnStartElanSrvLoopDetectRsp
    implements FStruct {

    /**
     * Created at construction, so deserialize fills it in place and serialize has an object to
     * write even on a fresh response.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnEthPtnStartElanSrvLoopDetectRsp(){ /* empty constructor */ }

    /**
     * Copies errCode through its own copy constructor, so the copy does not share that object with
     * arg.
     */
    public AsnEthPtnStartElanSrvLoopDetectRsp(AsnEthPtnStartElanSrvLoopDetectRsp arg)
    {
        /* used for copy */
        errCode = new AsnSingleReturn(arg.errCode);
    
    }

    public void serialize(Encoder enc) 
           throws FStruException
    {
        int seq_nr = enc.serializeSequence();

                errCode.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
           throws FStruException
    {
        int seq_nr = dec.deserializeSequence();


                errCode.deserialize(dec);


        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("errCode = ");
        // The nested result prints at indent+2. The closing brace then returns to the caller's
        // indent, so nested output lines up.
        errCode.print(os,indent+2);

        os.println();
        for(int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

}
