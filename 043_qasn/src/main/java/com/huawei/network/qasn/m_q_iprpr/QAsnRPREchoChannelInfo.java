/*
 * Holds six int values, channelID, totalReceived, nProcessed, nFailed, dLocDetected and
 * locDetected, and converts them to and from an encoded sequence and a readable text block.
 * serialize writes them as integers in that order between a sequence open and its matching
 * finishedBy, and deserialize reads them back in the same order into the same fields. With no
 * nested types, the copy constructor copies plain ints, so the copy shares no references with its
 * source. Each field starts at -1 and keeps its current value when the decoder yields null for it.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRPREchoChannelInfo implements FStruct
{
    
    
    public QAsnRPREchoChannelInfo()
    {
    }
    
    /**
     * Six ints are copied one by one; arg must be non-null or the first read throws
     * NullPointerException.
     */
    public QAsnRPREchoChannelInfo(QAsnRPREchoChannelInfo arg)
    {
           channelID = arg.channelID;
           totalReceived = arg.totalReceived;
           nProcessed = arg.nProcessed;
           nFailed = arg.nFailed;
           dLocDetected = arg.dLocDetected;
           locDetected = arg.locDetected;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number marks this sequence so finishedBy can close it after the sixth
        // integer.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(channelID));
        enc.serializeInteger(BigInteger.valueOf(totalReceived));
        enc.serializeInteger(BigInteger.valueOf(nProcessed));
        enc.serializeInteger(BigInteger.valueOf(nFailed));
        enc.serializeInteger(BigInteger.valueOf(dLocDetected));
        enc.serializeInteger(BigInteger.valueOf(locDetected));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
    
        
        BigInteger channelID_value = dec.deserializeInteger();
        if(null != channelID_value) {
            // intValue truncates to 32 bits, so a decoded 4294967297 becomes 1 with no error
            // raised.
            channelID = channelID_value.intValue();
        }
        
        BigInteger totalReceived_value = dec.deserializeInteger();
        if(null != totalReceived_value) {
            totalReceived = totalReceived_value.intValue();
        }
        
        BigInteger nProcessed_value = dec.deserializeInteger();
        if(null != nProcessed_value) {
            nProcessed = nProcessed_value.intValue();
        }
        
        BigInteger nFailed_value = dec.deserializeInteger();
        if(null != nFailed_value) {
            nFailed = nFailed_value.intValue();
        }
        
        BigInteger dLocDetected_value = dec.deserializeInteger();
        if(null != dLocDetected_value) {
            dLocDetected = dLocDetected_value.intValue();
        }
        
        BigInteger locDetected_value = dec.deserializeInteger();
        if(null != locDetected_value) {
            locDetected = locDetected_value.intValue();
        }
        
    
        // Closing with the seq_nr from deserializeSequence pairs this end with that start, after
        // all six reads.
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        {
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("channelID = ");
                os.print(channelID);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("totalReceived = ");
                os.print(totalReceived);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("nProcessed = ");
                os.print(nProcessed);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("nFailed = ");
                os.print(nFailed);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("dLocDetected = ");
                os.print(dLocDetected);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("locDetected = ");
                // locDetected is the last field, so its line ends with println and no comma.
                os.print(locDetected);os.println();
        }
        
        
        // For indent 4 the fields are preceded by six spaces and the closing brace by four.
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
    
    
    
      public int channelID = -1;
      public int totalReceived = -1;
      public int nProcessed = -1;
      public int nFailed = -1;
      public int dLocDetected = -1;
      public int locDetected = -1;
}
