/*
 * Wraps one AsnErrInfoReturn as a single-member SEQUENCE, handing encode, decode and print to it
 * between the sequence open and finishedBy.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSetOTNCtrlDomainNEsRsp implements FStruct{


    public AsnSetOTNCtrlDomainNEsRsp(){
    }


    /**
     * Builds a new AsnErrInfoReturn from arg's rather than sharing arg's object.
     */
    public AsnSetOTNCtrlDomainNEsRsp(AsnSetOTNCtrlDomainNEsRsp arg){
        this.errCode =  new AsnErrInfoReturn(arg.errCode);
    }

    /**
     * Initialized here because deserialize decodes into this existing object instead of creating
     * one.
     */
    public AsnErrInfoReturn errCode = new AsnErrInfoReturn();

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();

        errCode.serialize(enc);

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();

        errCode.deserialize(dec);

        dec.finishedBy(seq_nr);

    }

    /**
     * With indent 0 the output is the header line, then two spaces and errCode = followed by the
     * nested block at indent 2. A newline and a closing brace with no trailing newline come last.
     */
    public void print(java.io.PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("errCode = ");
        errCode.print(os, indent+2);
        os.println();
        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }

}
