/*
 * Holds one record of a byte string, an integer and an optional integer, converts it to and from
 * the encoder's sequence form, and prints it as readable text. serialize writes protocolType, then
 * iOperType, then poCompOperMask under an implicit tag, but only when poCompOperMask is non-null.
 * deserialize reads the three fields in that same order and tests the tag before the optional one.
 * print and toString render the fields one per line.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL2TunelPkt implements FStruct
{

    /**
     * protocolType is not set here and stays null until it is assigned or decoded.
     */
    public QAsnL2TunelPkt()
    {
        iOperType = -1;
        poCompOperMask = null;
    }

    /**
     * arg.protocolType must be non-null, because its length is read for the copy. The new array
     * means the two objects do not share protocol bytes, while the mask Integer is shared.
     */
    public QAsnL2TunelPkt(QAsnL2TunelPkt arg)
    {
        iOperType = -1;
        poCompOperMask = null;
        protocolType = new byte[arg.protocolType.length];
        System.arraycopy(arg.protocolType, 0, protocolType, 0, arg.protocolType.length);
        iOperType = arg.iOperType;
        if(arg.poCompOperMask != null)
            poCompOperMask = arg.poCompOperMask;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Unlike the optional mask, protocolType is written with no null check, so it has to be
        // set before serialize runs.
        enc.serializeOctetString(protocolType);
        enc.serializeInteger(BigInteger.valueOf(iOperType));
        if(poCompOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // protocolType is replaced by whatever array the decoder returns, so the earlier array is
        // dropped rather than filled.
        protocolType = dec.deserializeOctetString();
        BigInteger iOperTypeBigInteger = dec.deserializeInteger();
        if(null != iOperTypeBigInteger)
            iOperType = iOperTypeBigInteger.intValue();
        // The mask is decoded only when isNextOptional returns false for the tag built from (2,
        // 0). A null decode result leaves it at the preset 0; any other value keeps its low 32
        // bits.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger poCompOperMaskBigInteger = dec.deserializeInteger();
            if(null != poCompOperMaskBigInteger)
                poCompOperMask = Integer.valueOf(poCompOperMaskBigInteger.intValue());
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines are indented by indent + 2 and the closing brace by indent. The opening brace
     * relies on the caller having printed the indent and label already.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("protocolType = ");
        os.print(FStruFormat.convertToString(protocolType));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iOperType = ");
        os.print(iOperType);
        os.println(',');
        if(poCompOperMask != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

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

    public byte protocolType[];
    public int iOperType;
    public Integer poCompOperMask;
}
