/*
 * Carries five int values, userID, neID, slotID, portID and fromNM, as a message that can be
 * encoded into a sequence, decoded from one and printed as indented text. serialize and
 * deserialize walk the fields in the same fixed order, so the two must change together or encoded
 * data will be read into the wrong fields. toString goes through print(os), which calls print(os,
 * 0), so every text form shares one layout. Each field starts at -1, and a field keeps that value
 * after decoding when the decoder returns no value for it.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetRPRNodeProtectParaReq implements FStruct
{
    
    
    public QAsnGetRPRNodeProtectParaReq()
    {
    }
    
    /**
     * Copies each field from arg one by one; a null arg throws NullPointerException at the first
     * field read.
     */
    public QAsnGetRPRNodeProtectParaReq(QAsnGetRPRNodeProtectParaReq arg)
    {
           userID = arg.userID;
           neID = arg.neID;
           slotID = arg.slotID;
           portID = arg.portID;
           fromNM = arg.fromNM;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here identifies the open sequence and must be passed to finishedBy
        // once all five integers are written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(slotID));
        enc.serializeInteger(BigInteger.valueOf(portID));
        enc.serializeInteger(BigInteger.valueOf(fromNM));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
    
        
        BigInteger userID_value = dec.deserializeInteger();
        if(null != userID_value) {
            // intValue keeps only the low 32 bits, so a decoded value outside int range, such as
            // 2^32 + 7, is stored as 7 with no error.
            userID = userID_value.intValue();
        }
        
        BigInteger neID_value = dec.deserializeInteger();
        if(null != neID_value) {
            neID = neID_value.intValue();
        }
        
        BigInteger slotID_value = dec.deserializeInteger();
        if(null != slotID_value) {
            slotID = slotID_value.intValue();
        }
        
        BigInteger portID_value = dec.deserializeInteger();
        if(null != portID_value) {
            portID = portID_value.intValue();
        }
        
        BigInteger fromNM_value = dec.deserializeInteger();
        if(null != fromNM_value) {
            fromNM = fromNM_value.intValue();
        }
        
    
        dec.finishedBy(seq_nr);
    }
    
    /**
     * For indent 0 the output is the header line, then five lines each indented two spaces with a
     * trailing comma on all but the last, then a closing brace with no newline after it, which
     * leaves the caller to end that line.
     */
    public void print(PrintStream os, int indent)
    {
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        {
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("userID = ");
                os.print(userID);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("neID = ");
                os.print(neID);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("slotID = ");
                os.print(slotID);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("portID = ");
                os.print(portID);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("fromNM = ");
                os.print(fromNM);os.println();
        }
        
        
        for(ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    
    public String toString()
    {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	PrintStream ps = new PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
    
    
    
      public int userID = -1;
      public int neID = -1;
      public int slotID = -1;
      public int portID = -1;
      public int fromNM = -1;
}
