/*
 * Pairs a userID with a QAsnGetPfmmonDataList and encodes them as one SEQUENCE: the integer first,
 * then the list's SEQUENCE OF nested inside it. deserialize reads the same order and fills the
 * existing objList.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPfmmonSetMMLReq implements FStruct
{
    public int userID = -1;
    /**
     * Created up front so serialize, deserialize and print can use the list even on an object that
     * was never decoded.
     */
    public QAsnGetPfmmonDataList objList = new QAsnGetPfmmonDataList();
    
    public QAsnGetPfmmonSetMMLReq(){
    }
    
    public QAsnGetPfmmonSetMMLReq(QAsnGetPfmmonSetMMLReq arg){
        userID = arg.userID;
        // The list is new, but its QAsnGetPfmmonData entries are the same objects as in arg.
        objList = new QAsnGetPfmmonDataList(arg.objList);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        objList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if(null != bi){
            userID = bi.intValue();
        }
        // Decodes into the list already held, so entries present before this call stay at its
        // front.
        objList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("objList = ");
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
