/*
 * Carries a single user identifier as a one-field SEQUENCE, written and read between a sequence
 * open and its finishedBy close, with print giving an indented text form.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryOTNCtrlDomainNEsReq implements FStruct {


    public AsnQueryOTNCtrlDomainNEsReq(){
    }


    /**
     * Shares the BigInteger reference; since BigInteger is immutable, this behaves like a value
     * copy.
     */
    public AsnQueryOTNCtrlDomainNEsReq(AsnQueryOTNCtrlDomainNEsReq arg){
        this.userID = arg.userID;
    }

    public java.math.BigInteger userID;

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);

    }

    /**
     * userID must be set before printing because it is rendered with toString. With indent 0 the
     * output is the header, two spaces and userID = value, then a closing brace with no trailing
     * newline.
     */
    public void print(java.io.PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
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
