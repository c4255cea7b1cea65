/*
 * Holds a request made of two integer identifiers and a nested peer-parameter list, and converts
 * it to and from the fstru encoded form and to indented text. serialize and deserialize both walk
 * userID, neID and then peerParaList inside one sequence, so any change to the field order must be
 * made in both methods. print writes this object's own lines and hands the list's lines to the
 * list's print; toString captures print's output as a string.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpSetPeerParaReq implements FStruct
{
    public int userID;
    
    public int neID;
    
    public QAsnBGPPeerParaList peerParaList;
    
    public QAsnBgpSetPeerParaReq()
    {
        userID  = -1;
        neID  = -1;
        // The list is created here so that deserialize and print can call it directly on a freshly
        // built object without a null check.
        peerParaList  = new QAsnBGPPeerParaList();
    }
    
    public QAsnBgpSetPeerParaReq(QAsnBgpSetPeerParaReq arg)
    {
        this.userID = arg.userID;
        this.neID = arg.neID;
        // The copy gets a new list object built by the list's own copy constructor, not arg's
        // reference; a null arg throws NullPointerException on the first field read.
        this.peerParaList = new QAsnBGPPeerParaList(arg.peerParaList);
        
    }
    
    public void  serialize(Encoder enc) throws FStruException
    {
        // The number returned here must be passed to finishedBy after the last member, so that the
        // sequence opened here encloses all three members.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        peerParaList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void  deserialize(Decoder dec) throws FStruException
    {
        int  seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi =  dec.deserializeInteger();
        // A null result leaves the field unchanged, which is -1 on a new object; intValue keeps
        // only the low 32 bits, so a wire value outside the int range wraps.
        if(null != bi){
            this.userID = bi.intValue();
        }
        bi =  dec.deserializeInteger();
        if(null != bi){
            this.neID = bi.intValue();
        }
        peerParaList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void  print(PrintStream os, int indent)
    {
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
        os.print("peerParaList = ");
        // The list prints its own block at indent + 2, and the println after it ends the line its
        // closing brace sits on.
        this.peerParaList.print(os, indent + 2);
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
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
