/*
 * Holds two byte arrays and encodes them as a sequence of two octet strings in fixed order, local
 * first and peer second, then decodes them back in that same order. print and toString give an
 * indented text form of both.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIpPair implements FStruct
{
    public byte[] strLocalIP;
    public byte[] strPeerIP;
    public QAsnIpPair()
    {
    }
    
    /**
     * Copies both arrays into new arrays of the same length, so the copy shares no bytes with
     * other. Both arrays of other must be non-null: a pair fresh from the no-argument constructor
     * throws NullPointerException here.
     */
    public QAsnIpPair(QAsnIpPair other)
    {
        strLocalIP = new byte[other.strLocalIP.length];
        System.arraycopy(other.strLocalIP, 0, strLocalIP, 0, other.strLocalIP.length);
        strPeerIP = new byte[other.strPeerIP.length];
        System.arraycopy(other.strPeerIP, 0, strPeerIP, 0, other.strPeerIP.length);
    }
    
    public void serialize(Encoder enc) throws FStruException
    { 
        int seq_nr = enc.serializeSequence();
        
        enc.serializeOctetString(strLocalIP);
        enc.serializeOctetString(strPeerIP);
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        // Each array is replaced by whatever the decoder returns rather than filled in place, so
        // arrays held elsewhere from before the call are left untouched.
        strLocalIP = dec.deserializeOctetString();
        strPeerIP = dec.deserializeOctetString();
        
        
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strLocalIP = ");
        os.print(FStruFormat.convertToString(strLocalIP));
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strPeerIP = ");
        os.print(FStruFormat.convertToString(strPeerIP));
        os.println();
        
        
        for(int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os , 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
