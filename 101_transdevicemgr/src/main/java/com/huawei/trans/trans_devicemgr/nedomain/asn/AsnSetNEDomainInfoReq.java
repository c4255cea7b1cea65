/*
 * Bundles a user identifier, a mission identifier and an AsnSetDomainInfoList into one request
 * SEQUENCE. serialize writes the two integers and then the list. deserialize reads them back in
 * that exact order before closing with finishedBy, and the nested list decodes each of its entries
 * in turn.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSetNEDomainInfoReq implements FStruct{


    public AsnSetNEDomainInfoReq(){
    }


    /**
     * The list is rebuilt through the AsnSetDomainInfoList copy constructor, which shares the
     * AsnSetDomainInfo entries with arg rather than copying them.
     */
    public AsnSetNEDomainInfoReq(AsnSetNEDomainInfoReq arg){
        this.userID = arg.userID;
        this.missionID = arg.missionID;
        this.asnSetDomainInfoList =  new AsnSetDomainInfoList(arg.asnSetDomainInfoList);
    }

    public java.math.BigInteger userID;

    public java.math.BigInteger missionID;

    public AsnSetDomainInfoList asnSetDomainInfoList =new AsnSetDomainInfoList();

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        asnSetDomainInfoList.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();
        missionID = dec.deserializeInteger();
        // Entries decode into the existing list and are appended to whatever it already held.
        asnSetDomainInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);

    }

    /**
     * Both identifiers are printed via toString and must be set. Fields are separated by commas,
     * and the list block is nested at indent+2.
     */
    public void print(java.io.PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');

        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(missionID.toString());
        os.println(',');

        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("asnSetDomainInfoList = ");
        asnSetDomainInfoList.print(os, indent+2);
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
