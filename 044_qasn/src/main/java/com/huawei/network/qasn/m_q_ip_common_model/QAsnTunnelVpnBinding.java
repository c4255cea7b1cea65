/*
 * Encodes, decodes and pretty-prints one record that binds a tunnel key to two integer rates, an
 * octet-string flow queue and an optional integer mask, using the fstru Encoder and Decoder.
 * serialize and deserialize walk the fields in the same fixed order inside one sequence, so a
 * change to one must be mirrored in the other. Only the mask carries a context tag, built from (2,
 * 0), and it is written only when non-null. print renders the same fields as an indented text
 * block, and toString captures that block as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@SuppressWarnings("serial")
public class QAsnTunnelVpnBinding implements FStruct
{
    /**
     * Starts as a fresh key so that serialize, deserialize and print can call into it without a
     * null check.
     */
    public QAsnUniResID tnlKey = new QAsnUniResID();
    /**
     * -1 is encoded as -1 when the field is never set, and it stays in place when the decoder
     * yields a null integer; pir behaves the same way.
     */
    public int cir= -1;
    public int pir= -1;
    public byte[] flowQueue;
    public Integer poOperMask = null;
        //Optional: PO operation mask

    public QAsnTunnelVpnBinding()
    {    }

    public QAsnTunnelVpnBinding(QAsnTunnelVpnBinding arg)
    {
        this.tnlKey = new QAsnUniResID(arg.tnlKey);
        this.cir = arg.cir;
        this.pir = arg.pir;
        // The flowQueue bytes go into a new array, so the copy and arg do not share it. tnlKey is
        // rebuilt through its own copy constructor, while the mask Integer is shared because
        // Integer is immutable.
        this.flowQueue = new byte[arg.flowQueue.length];
        System.arraycopy(arg.flowQueue, 0, this.flowQueue, 0, arg.flowQueue.length);
        if (arg.poOperMask != null )
        {
            this.poOperMask = arg.poOperMask;
        }

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        tnlKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(cir));
        enc.serializeInteger(BigInteger.valueOf(pir));
        enc.serializeOctetString(flowQueue);

        // A null mask writes nothing, so on decoding the field reads as absent.
        if (poOperMask != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2 , 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger intValue;
        int seq_nr = dec.deserializeSequence();

        tnlKey.deserialize(dec); //Required

        intValue = dec.deserializeInteger();
        if (null != intValue)
        {
            // BigInteger.intValue keeps only the low-order 32 bits, so a wire value of 2^32 + 5
            // becomes 5.
            this.cir = intValue.intValue();
        }
        intValue = dec.deserializeInteger();
        if (null != intValue)
        {
            this.pir = intValue.intValue();
        }

        this.flowQueue = dec.deserializeOctetString(); //Required

        // The mask is read only when isNextOptional returns false for the tag the encoder used. It
        // is first set to 0, so a present field whose integer decodes as null leaves 0 rather than
        // null.
        if (!dec.isNextOptional(Decoder.buildTag(2 ,0)))
        {
            poOperMask = 0;
            dec.setNextImplicit(Decoder.buildTag(2 ,0));
            intValue = dec.deserializeInteger();
            if (null != intValue)
            {
                poOperMask = intValue.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("tnlKey = "); //Required
        tnlKey.print(os, indent + 2);
        os.println(',');

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("cir = "); //Required
        os.print(cir);
        os.println(',');

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("pir = "); //Required
        os.print(pir);
        os.println(',');

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("flowQueue = "); //Required
        os.print(FStruFormat.convertToString(this.flowQueue));
        os.println(',');

        // The mask line is left out when the mask is null. Because it is the last field, it ends
        // with a newline instead of a comma. With indent 0 the block opens with "{ -- SEQUENCE
        // --", indents each field by two spaces and closes with "}", with no newline after it.
        if (poOperMask != null )
        {
            for (int ii=0; ii<indent + 2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println();
        }

        for (int ii=0; ii<indent; ii++)
            os.print(' ');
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
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
