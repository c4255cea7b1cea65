/*
 * Holds a delete request of four mandatory fields, two ints and two byte strings, encoded inside
 * one sequence in the order userid, sessionid, iNeID, peerIP. serialize wraps each int in a
 * BigInteger and writes the arrays as octet strings with no optional tags. deserialize reads them
 * back in the same order and finishes the sequence. print lists every field at indent + 2, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDelBgpPeerReq
    implements FStruct
{
    public QAsnDelBgpPeerReq() {
        // Only the ints get defaults; sessionid and peerIP stay null until assigned or decoded.
        this.userid = -1;
        this.iNeID = -1;
    }
    
    public QAsnDelBgpPeerReq(final QAsnDelBgpPeerReq arg) {
        this.userid = arg.userid;
        // Reads arg.sessionid.length and arg.peerIP.length, so both arrays of arg must be non-null
        // or this throws NullPointerException.
        System.arraycopy(arg.sessionid, 0, this.sessionid = new byte[arg.sessionid.length], 0, arg.sessionid.length);
        this.iNeID = arg.iNeID;
        System.arraycopy(arg.peerIP, 0, this.peerIP = new byte[arg.peerIP.length], 0, arg.peerIP.length);
    }
    
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf keeps the sign, so the default -1 is written as a negative integer,
        // not skipped.
        enc.serializeInteger(BigInteger.valueOf(this.userid));
        enc.serializeOctetString(this.sessionid);
        enc.serializeInteger(BigInteger.valueOf(this.iNeID));
        enc.serializeOctetString(this.peerIP);
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps;
            // for example 2^32 + 5 becomes 5. A null result leaves userid at its prior value,
            // which is -1 for a new instance.
            this.userid = bi.intValue();
        }
        this.sessionid = dec.deserializeOctetString();
        final BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            // Same narrowing and null handling as for userid.
            this.iNeID = bi2.intValue();
        }
        this.peerIP = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userid = ");
        os.print(this.userid);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("sessionid = ");
        os.print(FStruFormat.convertToString(this.sessionid));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iNeID = ");
        os.print(this.iNeID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("peerIP = ");
        os.print(FStruFormat.convertToString(this.peerIP));
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    
    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    public int userid;
    public byte[] sessionid;
    public int iNeID;
    public byte[] peerIP;
}
