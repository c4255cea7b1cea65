/*
 * Carries a seven-integer request between objects and the fstru sequence form, and also renders it
 * as text. serialize emits userID, neID, ebgpID, pathOrign, peerIP, afi and safi in that order,
 * and deserialize consumes them in exactly the same order, so the two must change together. Each
 * field begins at -1, and a null from the decoder leaves a field untouched, so an object can keep
 * older values where the decoder yields nothing. print produces the indented block, and toString
 * wraps it into a String.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBGPCommunityReq implements FStruct
{
    public int userID;
    
    public int neID;
    
    public int ebgpID;
    
    public int pathOrign;//过滤的条件PathOr
    
    public int peerIP;
    
    public int afi;//过滤用的AFI值
    
    public int safi;//过滤用的SAFI值
    
    public QAsnGetBGPCommunityReq()
    {
        // -1 is the starting value of every field; deserialize keeps it for any position where the
        // decoder returns null.
        userID  = -1;
        neID  = -1;
        ebgpID  = -1;
        pathOrign  = -1;
        peerIP  = -1;
        afi  = -1;
        safi  = -1;
    }
    
    public QAsnGetBGPCommunityReq(QAsnGetBGPCommunityReq arg)
    {
        // Seven primitive assignments make a complete, independent copy; a null arg throws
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
        // seq_nr marks the open sequence; finishedBy closes it only after safi has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(ebgpID));
        // pathOrign is written fourth, between ebgpID and peerIP; deserialize reads it back from
        // the same position.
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
        // Null skips the assignment and keeps the existing value. Otherwise intValue takes the low
        // 32 bits, so 2^32 + 5 arrives as 5.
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
        // Closes the sequence opened at the top, after all seven positions have been read.
        dec.finishedBy(seq_nr);
    }
    
    public void  print(PrintStream os, int indent)
    {
        // With indent 0 the header is followed by seven field lines, each indented 2 spaces, with
        // a comma after every field except safi, and then a bare "}" with no newline.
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
        // safi closes the field list, so its line ends without a comma.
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
        // Closing the stream flushes it into baos, and baos.toString decodes the bytes with the
        // platform default charset.
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
