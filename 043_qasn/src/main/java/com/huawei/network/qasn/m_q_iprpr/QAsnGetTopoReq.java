/*
 * Carries userID, neID, slotID and portID as a four-integer sequence that can be encoded, decoded
 * and printed. Its fields are those of QAsnGetRPRNodeProtectParaReq without fromNM. serialize
 * writes the four values in declaration order inside one sequence, and deserialize reads them back
 * in that same order. Any field for which the decoder returns null keeps its current value, -1 on
 * a new object.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTopoReq implements FStruct
{
    
    
    public QAsnGetTopoReq()
    {
    }
    
    public QAsnGetTopoReq(QAsnGetTopoReq arg)
    {
           userID = arg.userID;
           neID = arg.neID;
           slotID = arg.slotID;
           portID = arg.portID;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // Each int is widened to a BigInteger because the encoder takes integers in that form.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(slotID));
        enc.serializeInteger(BigInteger.valueOf(portID));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        // The number from deserializeSequence is held until finishedBy, so the decoder closes the
        // same sequence it opened.
        int seq_nr = dec.deserializeSequence();
    
        
        BigInteger userID_value = dec.deserializeInteger();
        if(null != userID_value) {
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
                os.print("neID = ");
                os.print(neID);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("slotID = ");
                os.print(slotID);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("portID = ");
                // portID is printed last, so its line ends with a plain newline instead of a
                // trailing comma.
                os.print(portID);os.println();
        }
        
        
        // The closing brace sits at the caller's indent, two spaces left of the fields, and no
        // newline follows it.
        for(ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    
    /**
     * For a new object the text is the header line, four lines of the form "  userID = -1," with
     * the last one lacking the comma, and a final "}".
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
      public int neID = -1;
      public int slotID = -1;
      public int portID = -1;
}
