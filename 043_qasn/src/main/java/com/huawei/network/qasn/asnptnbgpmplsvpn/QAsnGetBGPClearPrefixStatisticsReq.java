/*
 * Packs a four-integer request into one fstru sequence, reads it back, and prints it as an
 * indented block. The encoder and decoder visit userID, neID, ebgpID and peerIP in the same order,
 * so the two methods must stay in step when fields change. Fields default to -1, and a decoded
 * null leaves a field as it was. toString reuses print at indent zero.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBGPClearPrefixStatisticsReq implements FStruct
{
    public int userID;//用户id
    
    public int neID;//网元id
    
    public int ebgpID;
    
    public int peerIP;//邻居端IP
    
    public QAsnGetBGPClearPrefixStatisticsReq()
    {
        // Each field's -1 is kept through deserialize whenever the decoder returns null for that
        // position.
        userID  = -1;
        neID  = -1;
        ebgpID  = -1;
        peerIP  = -1;
    }
    
    public QAsnGetBGPClearPrefixStatisticsReq(QAsnGetBGPClearPrefixStatisticsReq arg)
    {
        // All four members are ints, so this is a full value copy; a null arg throws
        // NullPointerException.
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.ebgpID = arg.ebgpID;
        this.peerIP = arg.peerIP;
        
    }
    
    public void  serialize(Encoder enc) throws FStruException
    {
        // The sequence number must reach finishedBy only after peerIP, so that all four integers
        // fall inside the sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(ebgpID));
        enc.serializeInteger(BigInteger.valueOf(peerIP));
        enc.finishedBy(seq_nr);
    }
    
    public void  deserialize(Decoder dec) throws FStruException
    {
        int  seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi =  dec.deserializeInteger();
        // A null integer skips the assignment; a non-null one beyond the int range is cut to its
        // low 32 bits by intValue.
        if(null != bi){
            this.userID = bi.intValue();
        }
        bi =  dec.deserializeInteger();
        if(null != bi){
            this.neID = bi.intValue();
        }
        bi =  dec.deserializeInteger();
        if(null != bi){
            this.ebgpID = bi.intValue();
        }
        bi =  dec.deserializeInteger();
        if(null != bi){
            this.peerIP = bi.intValue();
        }
        // Ends the sequence with the seq_nr taken at the top of this method.
        dec.finishedBy(seq_nr);
    }
    
    public void  print(PrintStream os, int indent)
    {
        // For indent 2 the output is the header line, four field lines indented by 4 spaces with
        // commas after all but peerIP, then "  }" with no trailing newline.
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent + 2;ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for(int ii=0;ii<indent + 2;ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for(int ii=0;ii<indent + 2;ii++)
        {
            os.print(' ');
        }
        os.print("ebgpID = ");
        os.print(this.ebgpID);
        os.println(',');
        for(int ii=0;ii<indent + 2;ii++)
        {
            os.print(' ');
        }
        os.print("peerIP = ");
        os.print(this.peerIP);
        // peerIP is the last field, so its line carries no comma.
        os.println();
        for(int ii=0;ii<indent;ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void  print(PrintStream os)
    {
        this.print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos  = new ByteArrayOutputStream();
        PrintStream ps  = new PrintStream(baos);
        // print writes into the buffer at indent zero, and closing the stream flushes it before
        // baos is turned into text in the platform default charset.
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
