/*
 * Carries a user id, session id bytes, an NE id and peer IP bytes as one encoded sequence, written
 * by serialize and read back by deserialize in exactly that field order. print writes one indented
 * line per field, and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDelLDPPeerReq implements FStruct
{
    /**
     * These -1 defaults remain after deserialize when the decoder yields no integer for that
     * position.
     */
    public int userid = -1;
    public byte[] sessionid;
    public int iNeID = -1;
    public byte[] peerIP;
    
    public QAsnDelLDPPeerReq()
    {
    }
    
    /**
     * Both byte arrays are cloned, so arg.sessionid and arg.peerIP must be non-null or a
     * NullPointerException is thrown.
     */
    public QAsnDelLDPPeerReq(QAsnDelLDPPeerReq arg)
    {
       this.userid = arg.userid;
       this.sessionid = new byte[arg.sessionid.length];
       System.arraycopy(arg.sessionid, 0, this.sessionid, 0, arg.sessionid.length);
       this.iNeID = arg.iNeID;
       this.peerIP = new byte[arg.peerIP.length];
       System.arraycopy(arg.peerIP, 0, this.peerIP, 0, arg.peerIP.length);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The int is widened to BigInteger for the encoder; deserialize narrows it back with
        // intValue.
        enc.serializeInteger(BigInteger.valueOf(userid));
        enc.serializeOctetString(sessionid);
        enc.serializeInteger(BigInteger.valueOf(iNeID));
        enc.serializeOctetString(peerIP);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so an encoded value of 2^32 + 5 comes back as 5.
        if(null != bi)
            userid = bi.intValue();
        sessionid = dec.deserializeOctetString();
        bi = dec.deserializeInteger();
        if(null != bi)
            iNeID = bi.intValue();
        peerIP = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("userid = ");
        os.print(userid);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("sessionid = ");
        os.print(FStruFormat.convertToString(sessionid));
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("iNeID = ");
        os.print(iNeID);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("peerIP = ");
        os.print(FStruFormat.convertToString(peerIP));
        os.println();
        for(int ii = 0; ii < indent+0; ii++) { os.print(' '); }
        // The closing brace has no trailing newline, leaving the caller to finish the line.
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


}
