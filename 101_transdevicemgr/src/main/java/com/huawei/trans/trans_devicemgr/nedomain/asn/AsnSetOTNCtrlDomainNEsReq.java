/*
 * Pairs a user identifier with a list of AsnOTNCtrlDomainNeAttrs records as one SEQUENCE,
 * identifier first. Encoding and decoding follow that order between the sequence open and
 * finishedBy, and the list passes each record to its own serializer. The same list type is used in
 * AsnQueryOTNCtrlDomainNEsRsp.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSetOTNCtrlDomainNEsReq implements FStruct{

    public AsnSetOTNCtrlDomainNEsReq(){
    }

    /**
     * The new list shares arg's record objects, so editing a record through the copy also changes
     * arg.
     */
    public AsnSetOTNCtrlDomainNEsReq(AsnSetOTNCtrlDomainNEsReq arg){
        this.userID = arg.userID;
        this.otnDomainNes = new AsnOTNCtrlDomainNeAttrsList(arg.otnDomainNes);
    }

    public java.math.BigInteger userID;

    public AsnOTNCtrlDomainNeAttrsList otnDomainNes = new AsnOTNCtrlDomainNeAttrsList();

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        otnDomainNes.serialize(enc);

        enc.finishedBy(seq_nr);

    }

    /**
     * Reusing an instance appends decoded records to otnDomainNes rather than replacing them.
     */
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();
        otnDomainNes.deserialize(dec);

        dec.finishedBy(seq_nr);

    }

    /**
     * userID must be non-null because it is printed with toString. The record list is nested at
     * indent+2.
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
        os.print("otnDomainNes = ");
        otnDomainNes.print(os, indent+2);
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
