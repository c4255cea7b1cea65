/*
 * Holds a request with a required neID and an optional userID, both arbitrary-size integers, and
 * converts it to and from the encoder/decoder stream of the FStruct interface. serialize and
 * deserialize must agree on order and tags. A sequence is opened first. neID goes under implicit
 * tag (2,1), and userID goes under (2,2) only when it is present. The sequence is then closed with
 * the number returned when it was opened. print writes a readable dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.bscfg;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryWebserverReq implements FStruct{

    //SYNTAX INTEGER
    public BigInteger neID;
    
    //SYNTAX INTEGER
    public BigInteger userID;

    public AsnQueryWebserverReq(){
        super();
    }

    /**
     * Shares the BigInteger references with arg; BigInteger is immutable, so neither object can
     * change the other's values through them.
     */
    public AsnQueryWebserverReq(AsnQueryWebserverReq arg){
        this.neID = arg.neID;
        this.userID = arg.userID;
    }

    public void serialize(Encoder enc) throws FStruException{
        //begin enum SEQUENCE
        int seq_nr = enc.serializeSequence();
        //neID
        enc.setNextImplicit(Encoder.buildTag((byte)2,1));
        // neID is written with no null check, unlike userID, so it must be set before serializing.
        enc.serializeInteger(neID);
        //userID
        if(userID != null){
            enc.setNextImplicit(Encoder.buildTag((byte)2,2));
            enc.serializeInteger(userID);
        }

        //end enum SEQUENCE
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        //begin enum SEQUENCE
        int seq_nr = dec.deserializeSequence();
        //neID
        dec.setNextImplicit(Decoder.buildTag((byte)2,1));
        // The decoder is told to expect tag (2,1) first, matching the order serialize writes in.
        this.neID = dec.deserializeInteger();

        //userID
        if(!dec.isNextOptional(Decoder.buildTag((byte)2,2))){
            dec.setNextImplicit(Decoder.buildTag((byte)2,2));
            this.userID = dec.deserializeInteger();
        }

        //end enum SEQUENCE
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent){
        os.println("-- asn file name: AsnGetMultiNEAttribRsp --");
        os.println("{ -- SEQUENCE --");

        //neID
        for(int ii=0; ii<indent+2; ii++)os.print(' ');
        os.print("result = ");
        for(int ii=0; ii<indent+2; ii++)os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        //userID INTEGER
        if(userID != null){
            for(int ii=0; ii<indent+2; ii++)os.print(' ');
            os.print("userID = ");
            os.print(userID.toString());
        }

        os.println();
        for(int ii=0; ii<indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){ print(os, 0); }
}
