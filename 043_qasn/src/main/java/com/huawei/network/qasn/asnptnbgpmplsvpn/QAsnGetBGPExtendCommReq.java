/*
 * Moves a seven-integer request into and out of a single fstru sequence and prints it as an
 * indented text block. The serializer and deserializer handle userID, neID, ebgpID, pathOrign,
 * peerIP, afi and safi in matching order, and any field change must keep them aligned. Defaults
 * are -1 for every field, and a decoded null does not overwrite the current value. toString
 * delegates to print at indent zero and returns the buffered result.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBGPExtendCommReq implements FStruct
{
    public int userID;
    
    public int neID;
    
    public int ebgpID;
    
    public int pathOrign;//过滤的条件PathOr
    
    public int peerIP;
    
    public int afi;//过滤用的AFI值
    
    public int safi;//过滤用的SAFI值
    
    public QAsnGetBGPExtendCommReq()
    {
        // A field that the decoder reports as null keeps this -1, so -1 can reach callers after
        // deserialize.
        userID  = -1;
        neID  = -1;
        ebgpID  = -1;
        pathOrign  = -1;
        peerIP  = -1;
        afi  = -1;
        safi  = -1;
    }
    
    public QAsnGetBGPExtendCommReq(QAsnGetBGPExtendCommReq arg)
    {
        // Only ints are copied, so the new object shares nothing with arg; a null arg throws
        // NullPointerException.
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.ebgpID = arg.ebgpID;
        this.pathOrign = arg.pathOrign;
        this.peerIP = arg.peerIP;
        this.afi = arg.afi;
        this.safi = arg.safi;
        
    }
    
    public void  serialize(Encoder enc) throws FStruException
    {
        // The returned seq_nr has to be handed to finishedBy after the seventh integer to close
        // this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(ebgpID));
        // pathOrign takes the fourth position in the sequence, and deserialize expects it there.
        enc.serializeInteger(BigInteger.valueOf(pathOrign));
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
        // On null the field stays as it was; a value wider than 32 bits keeps only its low 32 bits
        // after intValue.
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
            this.pathOrign = bi.intValue();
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
        // Pairs with the opening deserializeSequence call through the same seq_nr.
        dec.finishedBy(seq_nr);
    }
    
    public void  print(PrintStream os, int indent)
    {
        // At indent 2, the header line is followed by field lines indented 4 spaces, commas after
        // all but safi, and "  }" with no final newline.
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
        os.print("pathOrign = ");
        os.print(this.pathOrign);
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
        // safi is printed last and gets no trailing comma.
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
        // The buffer is filled by print at indent zero, and closing ps flushes it before
        // baos.toString converts the bytes in the platform default charset.
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
