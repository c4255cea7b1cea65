/*
 * Request carrying a userID, a bulkInd integer and a QAsonCreateLspList, encoded as one fstru
 * SEQUENCE in exactly that order. deserialize reads the three members back in the same order, so
 * adding or moving a member means changing serialize, deserialize and print together. print nests
 * the list's output two spaces deeper, and toString captures the whole dump.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_cfglsp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonCreateLspReq implements FStruct{
    public  int userID = -1 ;
    public  BigInteger bulkInd;
    public  QAsonCreateLspList lspList =             new QAsonCreateLspList();
        
    public QAsonCreateLspReq(){
    
    }
    
    public QAsonCreateLspReq(QAsonCreateLspReq arg){
        this.userID = arg.userID;
        this.bulkInd = arg.bulkInd;
        // The list is rebuilt so the two requests can add or remove entries independently, though
        // the entries themselves stay shared. bulkInd is shared too, which is harmless since
        // BigInteger is immutable.
        this.lspList = new QAsonCreateLspList(arg.lspList);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        
        
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        
        
        enc.serializeInteger(bulkInd);
        
        
        
        lspList.serialize(enc);
        
        
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        
        
        int seq_nr = dec.deserializeSequence();
        
        
        BigInteger bi = dec.deserializeInteger();
        if( null != bi){
            // A null result keeps the previous userID, which is -1 on a fresh object, and a value
            // outside int range keeps only its low 32 bits.
            userID = bi.intValue();
        }
        
        
        bulkInd = dec.deserializeInteger();
        
        
        
        // QAsonCreateLspList appends what it decodes, so deserializing into a reused request adds
        // to what lspList already holds.
        lspList.deserialize(dec);
        
        
        
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        
        
        os.println("{ -- SEQUENCE --");
        
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("bulkInd = ");
        // bulkInd has no default and is dereferenced here, so it must be set before print or
        // toString.
        os.print(bulkInd.toString());
        os.println(',');
        
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("lspList = ");
        lspList.print(os,indent+2);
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
