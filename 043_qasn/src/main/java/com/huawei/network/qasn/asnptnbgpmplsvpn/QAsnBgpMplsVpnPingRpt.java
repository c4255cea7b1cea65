/*
 * Packs the neID, serviceID and isEnd integers and a QAsnBgpMplsVpnPingMsgList of byte-array
 * messages into one sequence block for the fstru Encoder. serialize writes the three integers and
 * then the message list, and deserialize must read them in exactly that order, because the decoder
 * reads values by position. print writes each field on its own indented line with the message list
 * nested two spaces deeper, and toString returns that text.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnPingRpt
    implements FStruct
{
    /**
     * Every integer field starts at -1 and keeps that value when the decoder returns null for it.
     */
    public int neID = -1;
    public int serviceID = -1;
    public int isEnd = -1;
    public QAsnBgpMplsVpnPingMsgList msgList = new QAsnBgpMplsVpnPingMsgList();
    public QAsnBgpMplsVpnPingRpt()
    {
        super();
    }
    public QAsnBgpMplsVpnPingRpt(QAsnBgpMplsVpnPingRpt other)
    {
        super();
        this.neID = other.neID;
        this.serviceID = other.serviceID;
        this.isEnd = other.isEnd;
        // The message list is a new Vector, but its byte arrays are the same objects as in other.
        this.msgList = new QAsnBgpMplsVpnPingMsgList(other.msgList);
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeInteger(BigInteger.valueOf(this.serviceID));
        enc.serializeInteger(BigInteger.valueOf(this.isEnd));
        this.msgList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A missing value leaves the field unchanged instead of resetting it, so decoding into a
        // reused object keeps its earlier neID.
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
            this.neID = neIDValue.intValue();
        BigInteger serviceIDValue = dec.deserializeInteger();
        if (null != serviceIDValue)
            this.serviceID = serviceIDValue.intValue();
        BigInteger isEndValue = dec.deserializeInteger();
        if (null != isEndValue)
            this.isEnd = isEndValue.intValue();
        // Decoded messages are added to the current msgList, which is not emptied first.
        this.msgList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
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
        os.print("isEnd = ");
        os.print(this.isEnd);
        os.println(',');
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("msgList = ");
        this.msgList.print(os,(indent+2));
        // msgList.print ends with '}' and no newline, so this line break puts the outer brace on
        // its own line.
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
