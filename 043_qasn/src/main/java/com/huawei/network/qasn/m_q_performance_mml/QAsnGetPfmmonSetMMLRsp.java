/*
 * Carries a result code and a QAsnGetPfmmonDataRecordList as one SEQUENCE, writing the code first
 * and then the list's own SEQUENCE OF nested inside. print places the list's text after "objList =
 * " with the indent raised by two. At indent 0 the records therefore appear four spaces in.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPfmmonSetMMLRsp implements FStruct
{
    /**
     * Stays -1 unless a non-null integer is decoded for it.
     */
    public int result = -1;
    public QAsnGetPfmmonDataRecordList objList = new QAsnGetPfmmonDataRecordList();
    
    public QAsnGetPfmmonSetMMLRsp(){
    }
    
    public QAsnGetPfmmonSetMMLRsp(QAsnGetPfmmonSetMMLRsp arg){
        result = arg.result;
        objList = new QAsnGetPfmmonDataRecordList(arg.objList);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(result));
        objList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low 32 bits, so a decoded 4294967298 (2^32 + 2) sets result to
        // 2.
        BigInteger bi = dec.deserializeInteger();
        if(null != bi){
            result = bi.intValue();
        }
        objList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("objList = ");
        // The list prints its closing brace without a line break, so this println ends that line
        // before the outer brace.
        objList.print(os, indent+2);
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
