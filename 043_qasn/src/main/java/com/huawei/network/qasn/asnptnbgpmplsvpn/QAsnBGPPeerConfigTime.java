/*
 * Carries four int fields as one SEQUENCE of untagged INTEGERs, which pass through an FStru
 * encoder or decoder in the fixed order ebgpID, peerIP, keepAliveTime, holdTime. Because no field
 * has a tag, deserialize must read in exactly the order that serialize writes. print emits the
 * same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPPeerConfigTime
        implements FStruct
{
    public QAsnBGPPeerConfigTime()
    {
    }

    /**
     * All four fields are primitive ints, so these assignments make a full value copy.
     */
    public QAsnBGPPeerConfigTime(QAsnBGPPeerConfigTime arg)
    {
        this.ebgpID = arg.ebgpID;
        this.peerIP = arg.peerIP;
        this.keepAliveTime = arg.keepAliveTime;
        this.holdTime = arg.holdTime;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // Each int is widened to a BigInteger, so the default -1 is written as a negative INTEGER
        // like any other value.
        enc.serializeInteger(BigInteger.valueOf(ebgpID));
        enc.serializeInteger(BigInteger.valueOf(peerIP));
        enc.serializeInteger(BigInteger.valueOf(keepAliveTime));
        enc.serializeInteger(BigInteger.valueOf(holdTime));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        BigInteger helper;

        seq_nr = dec.deserializeSequence();

        // A null result leaves the field as it was, which is -1 on a fresh object. intValue keeps
        // only the low 32 bits, so a decoded 4294967301 becomes 5.
        helper = dec.deserializeInteger();
        if( null != helper )
            ebgpID = helper.intValue();

        helper = dec.deserializeInteger();
        if( null != helper )
            peerIP = helper.intValue();

        helper = dec.deserializeInteger();
        if( null != helper )
            keepAliveTime = helper.intValue();

        helper = dec.deserializeInteger();
        if( null != helper )
            holdTime = helper.intValue();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Output stops at '}' with no newline, so an enclosing list can add its own comma or line
        // break.
        os.println("{ -- SEQUENCE --");

        int ii;
        for( ii=0; ii < indent+2; ii++ ) os.print(' ');
        os.print("ebgpID = ");
        os.print(ebgpID);
        os.println(',');

        for( ii=0; ii < indent+2; ii++ ) os.print(' ');
        os.print("peerIP = ");
        os.print(peerIP);
        os.println(',');
        for( ii=0; ii < indent+2; ii++ ) os.print(' ');
        os.print("keepAliveTime = ");
        os.print(keepAliveTime);
        os.println(',');
        for( ii=0; ii < indent+2; ii++ ) os.print(' ');
        os.print("holdTime = ");
        os.print(holdTime);
        os.println();
        for( ii=0; ii < indent; ii++ ) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * Each field holds -1 until it is assigned or decoded, and that value is encoded like any
     * other.
     */
    public int ebgpID = -1;
    public int peerIP = -1;
    public int keepAliveTime = -1;
    public int holdTime = -1;
}
