/*
 * Associates one BigInteger identifier with an AsnNVSList and encodes the pair as a SEQUENCE:
 * identifier first, then list, read back in the same order. The list member is created at
 * construction and is filled or written through its own serialize and deserialize.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSetDomainInfo implements FStruct{


    public AsnSetDomainInfo(){
    }


    /**
     * neID is shared as an immutable BigInteger, and operationList is rebuilt through the
     * AsnNVSList copy constructor.
     */
    public AsnSetDomainInfo(AsnSetDomainInfo arg){
        this.neID = arg.neID;
        this.operationList =  new AsnNVSList(arg.operationList);
    }

    public java.math.BigInteger neID;

    public AsnNVSList operationList=new AsnNVSList();


    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(neID);
        operationList.serialize(enc);

        enc.finishedBy(seq_nr);

    }

    /**
     * The read order must mirror serialize, since the decoder takes fields by position.
     */
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();

        neID =	dec.deserializeInteger();
        operationList.deserialize(dec);

        dec.finishedBy(seq_nr);

    }

    /**
     * neID is printed with toString, so it must be non-null; the operation list is nested at
     * indent+2.
     */
    public void print(java.io.PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');

        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("operationList = ");
        operationList.print(os, indent+2);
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
