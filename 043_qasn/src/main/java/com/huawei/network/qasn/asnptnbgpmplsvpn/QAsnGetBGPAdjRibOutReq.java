/*
 * Carries six integer request fields through the fstru encoder and decoder as one sequence, and
 * writes them out as readable text. serialize writes the fields in declaration order and
 * deserialize reads them back in that same order, so adding or reordering a field means changing
 * both methods together. Every field starts at -1, and a null from the decoder keeps whatever
 * value the field already holds. print builds the text block, and toString renders it at indent
 * zero.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//建链后出口通告给邻居的路由条数.
public class QAsnGetBGPAdjRibOutReq implements FStruct
{
    public int userID;
    
    public int neID;
    
    public int ebgpID;
    
    /**
     * Being a signed int, a value with the top bit set is encoded as a negative number: 0x80000001
     * goes out as -2147483647 and is read back to the same bits by intValue.
     */
    public int peerIP;
    
    public int afi;//过滤用的AFI值
    
    public int safi;//过滤用的SAFI值
    
    public QAsnGetBGPAdjRibOutReq()
    {
        // -1 in each field is what an untouched field carries through serialize, and what survives
        // a deserialize that gets null for that position.
        userID  = -1;
        neID  = -1;
        ebgpID  = -1;
        peerIP  = -1;
        afi  = -1;
        safi  = -1;
    }
    
    /**
     * Every member is a primitive, so the copy shares no state with arg; a null arg throws
     * NullPointerException.
     */
    public QAsnGetBGPAdjRibOutReq(QAsnGetBGPAdjRibOutReq arg)
    {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.ebgpID = arg.ebgpID;
        this.peerIP = arg.peerIP;
        this.afi = arg.afi;
        this.safi = arg.safi;
        
    }
    
    public void  serialize(Encoder enc) throws FStruException
    {
        // seq_nr ties this opening to the finishedBy call below; the six integers between them
        // make up the sequence body.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(ebgpID));
        enc.serializeInteger(BigInteger.valueOf(peerIP));
        enc.serializeInteger(BigInteger.valueOf(afi));
        enc.serializeInteger(BigInteger.valueOf(safi));
        enc.finishedBy(seq_nr);
    }
    
    public void  deserialize(Decoder dec) throws FStruException
    {
        int  seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi =  dec.deserializeInteger();
        // A null result skips the assignment, so the field keeps its current value; the next read
        // still moves on to the following position.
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
        bi =  dec.deserializeInteger();
        if(null != bi){
            this.afi = bi.intValue();
        }
        bi =  dec.deserializeInteger();
        if(null != bi){
            this.safi = bi.intValue();
        }
        // Closes the sequence opened at the top, after all six reads, using the same seq_nr.
        dec.finishedBy(seq_nr);
    }
    
    public void  print(PrintStream os, int indent)
    {
        // With indent 4, each field line starts with 6 spaces and the closing brace with 4. Every
        // field but safi ends in a comma, and the method ends with no newline after the brace, so
        // the caller decides what follows.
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
        os.println(',');
        for(int ii=0;ii<indent + 2;ii++)
        {
            os.print(' ');
        }
        os.print("afi = ");
        os.print(this.afi);
        os.println(',');
        for(int ii=0;ii<indent + 2;ii++)
        {
            os.print(' ');
        }
        os.print("safi = ");
        os.print(this.safi);
        // safi is the last field, so its line gets no comma.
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
        // Closing the stream flushes it before the bytes are read. Both the PrintStream and
        // baos.toString use the platform default charset.
        PrintStream ps  = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
