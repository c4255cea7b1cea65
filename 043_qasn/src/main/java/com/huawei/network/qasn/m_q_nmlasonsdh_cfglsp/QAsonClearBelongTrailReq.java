/*
 * Carries a single userID as a one-member fstru SEQUENCE, with encoding, decoding, an indented
 * print and a toString built on print.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_cfglsp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonClearBelongTrailReq implements FStruct{
    /**
     * -1 is the value until one is set or decoded, and deserialize leaves it unchanged when the
     * Decoder yields null.
     */
    public  int userID = -1 ;
        
    public QAsonClearBelongTrailReq(){
    
    }
    
    public QAsonClearBelongTrailReq(QAsonClearBelongTrailReq arg){
        this.userID = arg.userID;
    }
    
    public void serialize(Encoder enc) throws FStruException {
        
        
        int seq_nr = enc.serializeSequence();
        // The int is widened to a BigInteger because the Encoder takes integers in that form, so
        // any int, -1 included, is passed exactly.
        enc.serializeInteger(BigInteger.valueOf(userID));
        
        
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        
        
        int seq_nr = dec.deserializeSequence();
        
        
        BigInteger bi = dec.deserializeInteger();
        if( null != bi){
            // intValue keeps only the low 32 bits, so a decoded 4294967301, which is 2^32 + 5,
            // becomes 5.
            userID = bi.intValue();
        }
        
        
        
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        
        
        os.println("{ -- SEQUENCE --");
        
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println();
        
        
        for(int ii=0; ii<indent; ii++){
            os.print(' ');
        }
        os.print('}');
        
    }
    
    public void print(PrintStream os){
        print(os, 0);
    }
    
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
    
    
}
