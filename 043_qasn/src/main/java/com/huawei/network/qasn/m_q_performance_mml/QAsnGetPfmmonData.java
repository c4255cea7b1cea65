/*
 * Carries an integer neID and a BigInteger perid, encoded as one SEQUENCE in that fixed order.
 * deserialize must read them back in the same order, and print lists them two extra spaces in.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPfmmonData implements FStruct
{
    public java.math.BigInteger perid;
    /**
     * Starts at -1 and keeps that value if the decoder yields null for it.
     */
    public int neID = -1;
    
    public QAsnGetPfmmonData(){
    }
    
    /**
     * BigInteger is immutable, so sharing perid with arg is enough for an independent copy.
     */
    public QAsnGetPfmmonData(QAsnGetPfmmonData arg){
        neID = arg.neID;
        perid = arg.perid;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(perid);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if(null != bi){
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            neID = bi.intValue();
        }
        perid = dec.deserializeInteger();
        // Closing with the number from deserializeSequence ties this call to the SEQUENCE opened
        // above.
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("perid = ");
        os.print(perid.toString());
        os.println();
        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(java.io.PrintStream os){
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
