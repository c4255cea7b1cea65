/*
 * Pairs a channelId with a devId and converts the pair to and from an untagged SEQUENCE of two
 * integers, in that order, with an indented text form. Both fields are needed, because print calls
 * toString on them directly.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDisperseChannelInfo implements FStruct
{
    public java.math.BigInteger channelId;
    public java.math.BigInteger devId;

    public QAsnDisperseChannelInfo()
    {
    }

    /**
     * Shares both BigInteger references, which is enough because BigInteger is immutable.
     */
    public QAsnDisperseChannelInfo(QAsnDisperseChannelInfo arg)
    {
        channelId = arg.channelId;
        devId = arg.devId;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(channelId);
        enc.serializeInteger(devId);

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads channelId then devId, matching serialize. With no tags, order is the only thing that
     * tells the two integers apart.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        channelId = dec.deserializeInteger();
        devId = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints channelId with a trailing comma and devId without one. The closing brace is written
     * at indent spaces with no newline after it.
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

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
