/*
 * Carries the seven integer fields of a request through the fstru encoder and decoder as one
 * sequence, and renders them as indented text. Both directions go in the same fixed order, userID,
 * neID, ebgpID, pathOrign, peerIP, afi and safi, so adding, removing or reordering a field means
 * editing serialize and deserialize together. Each field starts at -1, and a decoder result of
 * null leaves that field as it was. print writes the block field by field, and toString collects
 * that output into a String.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBGPNLRIReq implements FStruct
{
    public int userID;
    
    public int neID;
    
    public int ebgpID;
    
    public int pathOrign;//过滤的条件PathOr
    
    public int peerIP;//对端IP地址
    
    public int afi;//过滤用的AFI值
    
    public int safi;//过滤用的SAFI值
    
    //获取指定网元的指定BGP对等体接收的路由前缀信息
    public QAsnGetBGPNLRIReq()
    {
        // These -1 defaults outlast deserialize for any position the decoder returns as null.
        userID  = -1;
        neID  = -1;
        ebgpID  = -1;
        pathOrign  = -1;
        peerIP  = -1;
        afi  = -1;
        safi  = -1;
    }
    
    //获取指定网元的指定BGP对等体接收的路由前缀信息
    public QAsnGetBGPNLRIReq(QAsnGetBGPNLRIReq arg)
    {
        // Each member is an int, so this copy is fully independent of arg; a null arg throws
        // NullPointerException on this first read.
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
        // Opens the sequence whose number finishedBy needs at the end, once safi has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(ebgpID));
        enc.serializeInteger(BigInteger.valueOf(pathOrign));
        // peerIP is the fifth integer, after pathOrign, and deserialize reads it from that slot.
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
        // A null skips the assignment. A value outside the int range is cut to its low 32 bits, so
        // 4294967295 becomes -1, the same as the default.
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
        // Closes the decoded sequence with the seq_nr obtained at the start.
        dec.finishedBy(seq_nr);
    }
    
    public void  print(PrintStream os, int indent)
    {
        // For indent 0 the block is the header, seven lines indented 2 spaces with commas after
        // all but safi, and a closing "}" with no newline after it.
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
        // The last field ends without a comma before the closing brace line.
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
        // print fills the buffer at indent zero, and the stream is closed to flush it before
        // baos.toString decodes it with the platform default charset.
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
