/*
 * Pairs a list of AsnOTNCtrlDomainNeAttrs records with an AsnSingleReturn result and moves both as
 * one SEQUENCE, list first and result second. serialize and deserialize call each member in that
 * order between a sequence open and finishedBy, so both members must already exist. The field
 * initializers provide them for a newly built instance. print nests each member's text one level
 * deeper.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryOTNCtrlDomainNEsRsp implements FStruct{


    public AsnQueryOTNCtrlDomainNEsRsp(){
    }


    /**
     * The list copy shares its element records with arg, because the list copy constructor adds
     * the same objects. errCode gets a newly constructed AsnSingleReturn built from arg's.
     */
    public AsnQueryOTNCtrlDomainNEsRsp(AsnQueryOTNCtrlDomainNEsRsp arg){
        this.otnCtrlDomainNes =  new AsnOTNCtrlDomainNeAttrsList(arg.otnCtrlDomainNes);
        this.errCode = new AsnSingleReturn(arg.errCode);
    }

    public AsnOTNCtrlDomainNeAttrsList otnCtrlDomainNes=new AsnOTNCtrlDomainNeAttrsList();

    public com.huawei.network.qasn.asnutil.AsnSingleReturn errCode=new com.huawei.network.qasn.asnutil.AsnSingleReturn();


    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();

        otnCtrlDomainNes.serialize(enc);
        errCode.serialize(enc);

        enc.finishedBy(seq_nr);

    }

    /**
     * Decoding into a reused instance appends to otnCtrlDomainNes, because the list does not clear
     * itself first.
     */
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();

        otnCtrlDomainNes.deserialize(dec);
        errCode.deserialize(dec);

        dec.finishedBy(seq_nr);

    }

    public void print(java.io.PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("otnCtrlDomainNes = ");
        otnCtrlDomainNes.print(os, indent+2);
        os.println(',');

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
