/*
 * Request that names LSPs by ID: userID, bulkInd and a QAsonLspIDList, written as one fstru
 * SEQUENCE in that member order and read back in the same order. The number returned on opening
 * the sequence is passed to finishedBy once all three members are done, on either side. print
 * writes each member on its own indented line with the list nested two spaces deeper, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_cfglsp;

import com.huawei.network.qasn.qnmlasoncommon.QAsonLspIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonDeleteLspReq implements FStruct{
    public  int userID = -1 ;
    public  BigInteger bulkInd;
    public  QAsonLspIDList lspList =             new QAsonLspIDList();
        
    public QAsonDeleteLspReq(){
    
    }
    
    public QAsonDeleteLspReq(QAsonDeleteLspReq arg){
        this.userID = arg.userID;
        this.bulkInd = arg.bulkInd;
        // lspList is rebuilt through QAsonLspIDList's copy constructor, while bulkInd is shared,
        // which is harmless since BigInteger is immutable.
        this.lspList = new QAsonLspIDList(arg.lspList);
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
            // Only a non-null result replaces userID: a decoded 7 sets it to 7, while null leaves
            // -1 on a new request.
            userID = bi.intValue();
        }
        
        
        bulkInd = dec.deserializeInteger();
        
        
        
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
        // bulkInd starts as null, so print and toString need it set first.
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
