/*
 * Pairs a BigInteger level with an octet-string levelName, encoded as a sequence in that order
 * with no optional parts. deserialize reads the two values back in the same order, print writes
 * them as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSpeedLevel implements FStruct
{
    /**
     * Kept as a BigInteger, so serialize hands it to the encoder unchanged with no int range
     * limit.
     */
    public BigInteger level;
    public byte[] levelName;

    /**
     * Both fields start out null. Set them before calling print, which calls level.toString(), or
     * the copy constructor, which reads levelName.length.
     */
    public QAsnSpeedLevel()
    {
    }

    public QAsnSpeedLevel(QAsnSpeedLevel arg)
    {
        // BigInteger is immutable, so sharing level is enough. levelName is copied into a fresh
        // array.
        level = arg.level;

        levelName = new byte[arg.levelName.length];
        System.arraycopy(arg.levelName, 0, levelName, 0, arg.levelName.length);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(level);
        enc.serializeOctetString(levelName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Both values are stored as the decoder returns them, with no null check.
        level = dec.deserializeInteger();
        levelName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,
                      int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("level = ");

        os.print(level.toString());

        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("levelName = ");

        os.print(FStruFormat.convertToString(levelName));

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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
