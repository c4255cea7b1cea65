/*
 * Holds one loopback entry: an integer ID, an IP as raw bytes, and three optional fields. It
 * converts the entry to and from a sequence through the FStru Encoder and Decoder. serialize
 * writes the two required fields first, then each optional field only when it is non-null, each
 * under its own implicit tag. deserialize reads in that same order. print renders the fields as
 * indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLoopbackIP implements FStruct 
{
    public BigInteger loopbackID = null;

    public byte[] loopbackIP = null;

    public BigInteger poOperMask = null;

    public QAsnSingleReturn poOperResult = null;

    public QAsnNVSList poExAttrList = null;

    public QAsnLoopbackIP()
    {
    }

    /**
     * Copies loopbackIP into a new array and rebuilds poOperResult and poExAttrList through their
     * copy constructors, while the immutable BigInteger values are shared with arg. arg.loopbackIP
     * must be non-null, because its length is read unconditionally.
     */
    public QAsnLoopbackIP(QAsnLoopbackIP arg)
    {
        this.loopbackID = arg.loopbackID;
        this.loopbackIP = new byte[arg.loopbackIP.length];
        System.arraycopy(arg.loopbackIP, 0, this.loopbackIP, 0,
                arg.loopbackIP.length);
        if (null != arg.poOperMask)
        {
            this.poOperMask = arg.poOperMask;
        }
        if (null != arg.poOperResult)
        {
            this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
        if (null != arg.poExAttrList)
        {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // serializeSequence returns a marker that finishedBy takes at the end to close the
        // sequence, so every field written in between belongs to it.
        int seq_nr= enc.serializeSequence();
        enc.serializeInteger(loopbackID);
        enc.serializeOctetString(loopbackIP);
        if( null != poOperMask)
        {
            // setNextImplicit applies to the next value written, so it must come directly before
            // the serialize call it tags.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(poOperMask);
        }
        if( null != poOperResult)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            poOperResult.serialize(enc);
        }
        if( null != poExAttrList)
        {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr= dec.deserializeSequence();
        loopbackID = (BigInteger)dec.deserializeInteger();
        loopbackIP = (byte[])dec.deserializeOctetString();
        // A field is decoded only when isNextOptional returns false for its tag; otherwise it
        // keeps its current value, which is null on a new object. The checks follow the encoding
        // order, so reordering them would misread the stream.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poOperMask = (BigInteger)dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poOperResult.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,2));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields go one per line, indented by indent + 2 spaces, and nested prints get indent + 2 so
     * their closing braces line up. loopbackID is printed unconditionally and must be non-null.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("loopbackID = ");
        os.print(loopbackID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("loopbackIP = ");
        os.print(FStruFormat.convertToString(loopbackIP));
        os.println(',');
        if (null != poOperMask)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (null != poOperResult)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os,indent + 2);
            os.println(',');
        }
        if (null != poExAttrList)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    { 
        print(os,0);
    }

    public String toString()
    {
        // Closing ps flushes it before the bytes become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
