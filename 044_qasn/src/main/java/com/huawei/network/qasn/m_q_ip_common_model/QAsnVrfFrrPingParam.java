/*
 * Carries ping request settings as one SEQUENCE: three octet strings (destIP, mask,
 * messageAmount), six integers, and two optional members. poExp may appear after messageAmount and
 * poExAttrList at the end. Each optional member is written only when non-null, under a tag built
 * by buildTag, and deserialize probes for the same tag at the same position. Encoder and decoder
 * must therefore keep the same field order and tags. print omits absent optional members, and
 * toString captures print at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVrfFrrPingParam implements FStruct
{
    /**
     * destIP, mask and messageAmount are encoded as octet strings and printed through
     * FStruFormat.convertToString.
     */
    public byte[] destIP;
    public byte[] mask;
    public int boardNum;
    public int pathType;
    public byte[] messageAmount;
    /**
     * A null poExp means the optional value is absent: serialize skips it and print leaves out its
     * line.
     */
    public Integer poExp;
    public int ttl;
    public int messageInterval;
    public int replyType;
    public int messageSize;
    public int messageOvertime;
    /**
     * A null poExAttrList is omitted from both the encoding and the printout.
     */
    public QAsnNVSList poExAttrList;

    public QAsnVrfFrrPingParam()
    {
        // Integer fields start at -1 and both optional members at null. The three byte arrays are
        // left null until assigned or decoded.
        boardNum = -1;
        pathType = -1;
        poExp = null;
        ttl = -1;
        messageInterval = -1;
        replyType = -1;
        messageSize = -1;
        messageOvertime = -1;
        poExAttrList = null;
    }

    /**
     * destIP, mask and messageAmount must be non-null in the original, or reading .length throws
     * NullPointerException. Each array is copied into a new array of the same length.
     */
    public QAsnVrfFrrPingParam(QAsnVrfFrrPingParam original)
    {
        destIP = new byte[original.destIP.length];
        System.arraycopy(original.destIP, 0, destIP, 0, original.destIP.length);
        mask = new byte[original.mask.length];
        System.arraycopy(original.mask, 0, mask, 0, original.mask.length);
        boardNum = original.boardNum;
        pathType = original.pathType;
        messageAmount = new byte[original.messageAmount.length];
        System.arraycopy(original.messageAmount, 0, messageAmount, 0, original.messageAmount.length);
        // Sharing the Integer is enough because Integer is immutable. When the original's poExp is
        // null, the copy's stays null.
        if (original.poExp != null)
            poExp = original.poExp;
        ttl = original.ttl;
        messageInterval = original.messageInterval;
        replyType = original.replyType;
        messageSize = original.messageSize;
        messageOvertime = original.messageOvertime;
        if (original.poExAttrList != null)
            poExAttrList = new QAsnNVSList(original.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Fields go out in declaration order, and the two optional members are written only when
        // present.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(destIP);
        enc.serializeOctetString(mask);
        enc.serializeInteger(BigInteger.valueOf((long)boardNum));
        enc.serializeInteger(BigInteger.valueOf((long)pathType));
        enc.serializeOctetString(messageAmount);
        if (poExp != null) {
            // The tag is set right before the value it applies to, so no other value may be
            // written between these two calls.
            enc.setNextImplicit(Encoder.buildTag(2, (short)0));
            enc.serializeInteger(BigInteger.valueOf((long)poExp.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf((long)ttl));
        enc.serializeInteger(BigInteger.valueOf((long)messageInterval));
        enc.serializeInteger(BigInteger.valueOf((long)replyType));
        enc.serializeInteger(BigInteger.valueOf((long)messageSize));
        enc.serializeInteger(BigInteger.valueOf((long)messageOvertime));
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (short)1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        destIP = dec.deserializeOctetString();
        mask = dec.deserializeOctetString();
        {
            BigInteger bi = null;
            bi = dec.deserializeInteger();
            if (null != bi) boardNum = bi.intValue();
        }
        {
            BigInteger bi = null;
            bi = dec.deserializeInteger();
            if (null != bi) pathType = bi.intValue();
        }
        messageAmount = dec.deserializeOctetString();
        // The block runs when isNextOptional returns false for the tag serialize uses for poExp.
        // In that case the value is decoded under the same tag; otherwise poExp keeps its current
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, (short)0))) {
            // Preset so that poExp is 0 rather than null if the decoder then yields no integer. An
            // encoded 5 would overwrite it to give 5.
            poExp = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, (short)0));
            {
                BigInteger bi = null;
                bi = dec.deserializeInteger();
                if (null != bi) poExp = bi.intValue();
            }
        }
        {
            BigInteger bi = null;
            bi = dec.deserializeInteger();
            if (null != bi) ttl = bi.intValue();
        }
        {
            BigInteger bi = null;
            bi = dec.deserializeInteger();
            if (null != bi) messageInterval = bi.intValue();
        }
        {
            BigInteger bi = null;
            bi = dec.deserializeInteger();
            if (null != bi) replyType = bi.intValue();
        }
        {
            BigInteger bi = null;
            bi = dec.deserializeInteger();
            if (null != bi) messageSize = bi.intValue();
        }
        {
            BigInteger bi = null;
            bi = dec.deserializeInteger();
            if (null != bi) messageOvertime = bi.intValue();
        }
        // Same probe as for poExp, with the tag serialize uses for poExAttrList. A new list
        // replaces any earlier one before decoding into it.
        if (!dec.isNextOptional(Decoder.buildTag(2, (short)1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, (short)1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("destIP = ");
        os.print(FStruFormat.convertToString(destIP));
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("mask = ");
        os.print(FStruFormat.convertToString(mask));
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("boardNum = ");
        os.print(boardNum);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("pathType = ");
        os.print(pathType);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("messageAmount = ");
        os.print(FStruFormat.convertToString(messageAmount));
        os.println(',');
        // Optional members are printed only when non-null, so output for a default-built instance
        // has no poExp or poExAttrList line.
        if (poExp != null) {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExp = ");
            os.print(poExp.toString());
            os.println(',');
        }
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("ttl = ");
        os.print(ttl);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("messageInterval = ");
        os.print(messageInterval);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("replyType = ");
        os.print(replyType);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("messageSize = ");
        os.print(messageSize);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("messageOvertime = ");
        os.print(messageOvertime);
        os.println(',');
        if (poExAttrList != null) {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            // The nested list prints at indent+2 and is followed by a plain newline, because it is
            // the last field before the closing brace.
            poExAttrList.print(os, indent+2);
            os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
