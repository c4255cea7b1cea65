/*
 * Carries a reply made of a nested AsnSingleReturn result followed by two optional integers,
 * serverip and serverport, through the encoder/decoder protocol. The nested result encodes itself
 * inside the outer sequence with no tag override. The two integers use implicit tags (2,1) and
 * (2,2) and are written only when non-null. deserialize reads in the same order and fills each
 * integer only when the decoder reports it present. result is created by its field initializer so
 * that deserialize can fill it in place.
 */
package com.huawei.nglct.nemgr.f_interface.emf.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryWebserverRsp implements FStruct{

    //SYNTAX SEQUENCE
    public AsnSingleReturn result = new AsnSingleReturn();
    
    //SYNTAX INTEGER
    public BigInteger serverip;

    //SYNTAX INTEGER
    public BigInteger serverport;


    public AsnQueryWebserverRsp(){
        super();
    }

    public AsnQueryWebserverRsp(AsnQueryWebserverRsp arg){
        this.result = new AsnSingleReturn(arg.result);
        // Copies each integer by re-parsing its decimal text, giving a new BigInteger of equal
        // value; a null source stays null.
        this.serverip = arg.serverip == null ? null : new BigInteger(arg.serverip.toString());
        this.serverport = arg.serverport == null ? null : new BigInteger(arg.serverport.toString());
    }

    public void serialize(Encoder enc) throws FStruException{
        //begin enum SEQUENCE
        int seq_nr = enc.serializeSequence();
        //result
        result.serialize(enc);
        //serverip
        if(serverip != null){
            enc.setNextImplicit(Encoder.buildTag((byte)2,1));
            enc.serializeInteger(serverip);
        }
        
        //serverport
        if(serverport != null){
            enc.setNextImplicit(Encoder.buildTag((byte)2,2));
            enc.serializeInteger(serverport);
        }
        //end enum SEQUENCE
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        //begin enum SEQUENCE
        int seq_nr = dec.deserializeSequence();
        //result
        result.deserialize(dec);

        //serverip
        if(!dec.isNextOptional(Decoder.buildTag((byte)2,1))){
            dec.setNextImplicit(Decoder.buildTag((byte)2,1));
            this.serverip = dec.deserializeInteger();
        }

        //serverport
        if(!dec.isNextOptional(Decoder.buildTag((byte)2,2))){
            dec.setNextImplicit(Decoder.buildTag((byte)2,2));
            this.serverport = dec.deserializeInteger();
        }

        //end enum SEQUENCE
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent){
        os.println("-- asn file name: AsnGetMultiNEAttribRsp --");
        os.println("{ -- SEQUENCE --");

        //result AsnSingleReturn
        for(int ii=0; ii<indent+2; ii++)os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');

        //serverip INTEGER
        if(serverip != null){
            for(int ii=0; ii<indent+2; ii++)os.print(' ');
            os.print("serverip = ");
            os.print(serverip.toString());
        }
        // The comma line is printed even when serverip is null. With only result and serverport
        // set, the dump shows result, then a lone comma line, then serverport.
        os.println(',');

        //serverport INTEGER
        if(serverport != null){
            for(int ii=0; ii<indent+2; ii++)os.print(' ');
            os.print("serverport = ");
            os.print(serverport.toString());
        }

        os.println();
        for(int ii=0; ii<indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){ print(os, 0); }
}
