/*
 * Holds four values, three BigIntegers and one byte string, and converts them to and from an
 * untagged SEQUENCE in a fixed order, with an indented text form. Unlike QAsnChannelInfo, no field
 * is optional. print and the copy constructor dereference every field without a null check, so a
 * null field throws NullPointerException there. QAsnDeleteDisperseChannelResultList stores lists
 * of these results.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteDisperseChannelResult implements FStruct
{
    public java.math.BigInteger channelId;
    public java.math.BigInteger devId;
    public java.math.BigInteger retCode;
    public byte[] errMsg;

    public QAsnDeleteDisperseChannelResult()
    {
    }

    /**
     * Shares the BigInteger references and gives errMsg its own array. arg.errMsg must be
     * non-null, because its length is read directly.
     */
    public QAsnDeleteDisperseChannelResult(QAsnDeleteDisperseChannelResult arg)
    {
        channelId = arg.channelId;
        devId = arg.devId;
        retCode = arg.retCode;
        errMsg = new byte[arg.errMsg.length];
        System.arraycopy(arg.errMsg, 0, errMsg, 0, arg.errMsg.length);
    }

    /**
     * Writes the four values with no tags, so the decoder relies on position alone: channelId,
     * devId, retCode, then errMsg.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(channelId);
        enc.serializeInteger(devId);
        enc.serializeInteger(retCode);
        enc.serializeOctetString(errMsg);

        enc.finishedBy(seq_nr);
    }

    /**
     * Must read in exactly the order serialize writes. Swapping two of the integer reads would
     * still decode without error, but would assign the values to the wrong fields.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        channelId = dec.deserializeInteger();
        devId = dec.deserializeInteger();
        retCode = dec.deserializeInteger();
        errMsg = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    /**
     * Uses the same layout as QAsnChannelInfo.print, but every field is always printed and only
     * the errMsg line lacks a trailing comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("channelId = ");
        os.print(channelId.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("devId = ");
        os.print(devId.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("retCode = ");
        os.print(retCode.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("errMsg = ");
        os.print(net.quarania.util.FStruFormat.convertToString(errMsg));
        os.println();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures print output in memory, closing the stream before the bytes are read. The bytes are
     * decoded with the platform default charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
