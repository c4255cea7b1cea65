/*
 * Carries nine integers (userID, neID, serviceID, desIP, echoRequest, ttl, sendDistant,
 * sendMessagelen and replyTimeOut) as one sequence block through the fstru Encoder and Decoder.
 * serialize writes them in declaration order and deserialize reads them back in the same order, so
 * the two methods must change together. The copy constructor copies each value. print lists every
 * field as "name = value" on its own line, two spaces past the enclosing indent, and toString
 * captures that output as a string.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnPingStartReq
    implements FStruct
{
    /**
     * All nine fields start at -1, and serialize writes that like any other value, so an unset
     * field still goes into the encoded output as -1.
     */
    public int userID = -1;
    public int neID = -1;
    public int serviceID = -1;
    public int desIP = -1;
    public int echoRequest = -1;
    public int ttl = -1;
    public int sendDistant = -1;
    public int sendMessagelen = -1;
    public int replyTimeOut = -1;
    public QAsnBgpMplsVpnPingStartReq()
    {
        super();
    }
    public QAsnBgpMplsVpnPingStartReq
        (QAsnBgpMplsVpnPingStartReq other)
    {
        super();
        this.userID = other.userID;
        this.neID = other.neID;
        this.serviceID = other.serviceID;
        this.desIP = other.desIP;
        this.echoRequest = other.echoRequest;
        this.ttl = other.ttl;
        this.sendDistant = other.sendDistant;
        this.sendMessagelen = other.sendMessagelen;
        // Only primitive ints are held, so the copy shares no state with other.
        this.replyTimeOut = other.replyTimeOut;
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
    	// The handle opened here is passed to finishedBy after the ninth integer to close the
    	// block.
    	int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf accepts any int, including the -1 defaults and other negative values,
        // so no field is range-checked before it is written.
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeInteger(BigInteger.valueOf(this.serviceID));
        enc.serializeInteger(BigInteger.valueOf(this.desIP));
        enc.serializeInteger(BigInteger.valueOf(this.echoRequest));
        enc.serializeInteger(BigInteger.valueOf(this.ttl));
        enc.serializeInteger(BigInteger.valueOf(this.sendDistant));
        enc.serializeInteger(BigInteger.valueOf(this.sendMessagelen));
        enc.serializeInteger(BigInteger.valueOf(this.replyTimeOut));
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // When the decoder yields null, the field keeps its current value, which is -1 on a new
        // object.
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue)
            this.userID = userIDValue.intValue();
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
            this.neID = neIDValue.intValue();
        BigInteger serviceIDValue = dec.deserializeInteger();
        if (null != serviceIDValue)
            this.serviceID = serviceIDValue.intValue();
        BigInteger desIPValue = dec.deserializeInteger();
        if (null != desIPValue)
            this.desIP = desIPValue.intValue();
        BigInteger echoRequestValue = dec.deserializeInteger();
        if (null != echoRequestValue)
            this.echoRequest = echoRequestValue.intValue();
        BigInteger ttlValue = dec.deserializeInteger();
        if (null != ttlValue)
            this.ttl = ttlValue.intValue();
        BigInteger sendDistantValue = dec.deserializeInteger();
        if (null != sendDistantValue)
            this.sendDistant = sendDistantValue.intValue();
        BigInteger sendMessagelenValue = dec.deserializeInteger();
        if (null != sendMessagelenValue)
            this.sendMessagelen = sendMessagelenValue.intValue();
        // intValue drops every bit above the low 32, so an encoded 2147483648 (2^31) reads back as
        // -2147483648.
        BigInteger replyTimeOutValue = dec.deserializeInteger();
        if (null != replyTimeOutValue)
            this.replyTimeOut = replyTimeOutValue.intValue();
        // Nine integers are read before the block is closed, which matches the count that
        // serialize writes.
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("serviceID = ");
        os.print(this.serviceID);
        os.println(',');
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("desIP = ");
        os.print(this.desIP);
        os.println(',');
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("echoRequest = ");
        os.print(this.echoRequest);
        os.println(',');
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("ttl = ");
        os.print(this.ttl);
        os.println(',');
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("sendDistant = ");
        os.print(this.sendDistant);
        os.println(',');
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("sendMessagelen = ");
        os.print(this.sendMessagelen);
        os.println(',');
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("replyTimeOut = ");
        os.print(this.replyTimeOut);
        // The last field ends with a plain line break and no comma, so the output reads
        // "replyTimeOut = -1" with the closing brace on the next line.
        os.println();
        for (int ii = 0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os,0);
    }
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
