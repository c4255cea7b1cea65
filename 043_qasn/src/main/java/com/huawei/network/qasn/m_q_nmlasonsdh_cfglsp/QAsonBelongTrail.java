/*
 * Pairs a QAsonLspID with a BigInteger belongTrail and encodes them as a two-member fstru
 * SEQUENCE, lspID first. serialize and deserialize must walk the members in the same order,
 * because the stream carries them by position. The number from opening the sequence is handed to
 * finishedBy to close it. print writes the members as indented name = value lines, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_cfglsp;

import com.huawei.network.qasn.qnmlasoncommon.QAsonLspID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonBelongTrail implements FStruct{
    public QAsonLspID lspID = new QAsonLspID();
    public  BigInteger belongTrail;
        
    public QAsonBelongTrail(){
    
    }
    
    public QAsonBelongTrail(QAsonBelongTrail arg){
        this.lspID = new QAsonLspID(arg.lspID);
        // A new QAsonLspID is built from arg's, while the BigInteger is shared, which is harmless
        // because BigInteger is immutable.
        this.belongTrail = arg.belongTrail;
    }
    
    public void serialize(Encoder enc) throws FStruException {
        
        
        int seq_nr = enc.serializeSequence();
        lspID.serialize(enc);
        
        enc.serializeInteger(belongTrail);
        
        
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        
        
        int seq_nr = dec.deserializeSequence();
        lspID.deserialize(dec);
        
        
        belongTrail = dec.deserializeInteger();
        
        
        
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        
        
        os.println("{ -- SEQUENCE --");
        
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("lspID = ");
        lspID.print(os,indent+2);
        os.println(',');
        
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("belongTrail = ");
        // belongTrail starts as null and must be set before print or toString, since toString is
        // called on it directly.
        os.print(belongTrail.toString());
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
