/*
 * Encodes, decodes and prints a userID, an emsID and a nested QAsnPortIndexList as one sequence,
 * with the same field order and printed layout as QAsnGetRPRNodeReq. serialize and deserialize
 * both run open sequence, two integers, list, close, and the two must stay in step. The ints
 * default to -1 and remain so when the decoder supplies no value; the list is created up front so
 * deserialize can fill it in place.
 */
package com.huawei.network.qasn.m_q_iprpr;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetRPRTopoInfoReq implements FStruct
{
    
    
    public QAsnGetRPRTopoInfoReq()
    {
    }
    
    /**
     * arg must be non-null; its ints are copied and its list is duplicated rather than shared.
     */
    public QAsnGetRPRTopoInfoReq(QAsnGetRPRTopoInfoReq arg)
    {
           userID = arg.userID;
           emsID = arg.emsID;
           portIndexList= new QAsnPortIndexList(arg.portIndexList);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        portIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
    
        
        BigInteger userID_value = dec.deserializeInteger();
        if(null != userID_value) {
            userID = userID_value.intValue();
        }
        
        BigInteger emsID_value = dec.deserializeInteger();
        if(null != emsID_value) {
            emsID = emsID_value.intValue();
        }
        
        // The list reads its own contents from the same decoder, continuing right after emsID.
        portIndexList.deserialize(dec);
    
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        {
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("userID = ");
                os.print(userID);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("emsID = ");
                os.print(emsID);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("portIndexList = ");
                // The nested list prints with indent+2, and the println after the block ends its
                // last line before the closing brace is indented.
                portIndexList.print(os, indent+2);
        }
        os.println();
        
        
        for(ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    
    /**
     * Closing the PrintStream flushes it before the bytes are turned into a String with the
     * platform default charset.
     */
    public String toString()
    {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	PrintStream ps = new PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
    
    
    
      public int userID = -1;
      public int emsID = -1;
      public QAsnPortIndexList portIndexList = new QAsnPortIndexList();
}
