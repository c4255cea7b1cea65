/*
 * Wraps a single AsnErrInfoReturn as a one-member SEQUENCE, handing encoding, decoding and
 * printing to that member between the sequence open and finishedBy.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSetNEDomainInfoRsp implements FStruct{


    public AsnSetNEDomainInfoRsp(){
    }


    /**
     * errInfo is replaced by a new AsnErrInfoReturn built from arg's, so the copy does not hold
     * arg's errInfo object.
     */
    public AsnSetNEDomainInfoRsp(AsnSetNEDomainInfoRsp arg){
        this.errInfo = new AsnErrInfoReturn(arg.errInfo);
    }

    /**
     * Created up front because deserialize fills this object in place instead of assigning a new
     * one.
     */
    public AsnErrInfoReturn errInfo=new AsnErrInfoReturn();


    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();

        errInfo.serialize(enc);

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();

        errInfo.deserialize(dec);

        dec.finishedBy(seq_nr);

    }

    /**
     * The nested error block is indented by indent+2, and the closing brace by indent with no
     * trailing newline.
     */
    public void print(java.io.PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("errInfo = ");
        errInfo.print(os, indent+2);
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
