/*
 * Encodes a two-field request, an int userID and a BigInteger bestEffort, as one sequence through
 * the fstru Encoder and Decoder. serialize and deserialize use the same field order between
 * opening the sequence and finishedBy. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_sdh_trail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 导出所有SDH路径请求
 * QAsnExportAllSDHTrailsReq
 */
public class QAsnExportAllSDHTrailsReq implements FStruct
{
    public int userID;                                      /* Mandatory */
    public BigInteger bestEffort;                           /* Mandatory */

    /**
     * bestEffort stays null until the caller or deserialize sets it, and print calls toString on
     * it.
     */
    public QAsnExportAllSDHTrailsReq()
    {
        this.userID = -1;
    }

    /**
     * Both values are shared directly: userID is a primitive and BigInteger is immutable.
     */
    public QAsnExportAllSDHTrailsReq(QAsnExportAllSDHTrailsReq arg)
    {
        this.userID = arg.userID;
        this.bestEffort = arg.bestEffort;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The int is widened with BigInteger.valueOf, so the default -1 is encoded as -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger((bestEffort));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // If the decoder returns null, userID keeps its current value, -1 on a fresh object.
        BigInteger bi = dec.deserializeInteger();

        if (null != bi)
        {
            userID = bi.intValue();
        }

        bestEffort = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * The two fields print at indent + 2 spaces, the second without a comma; the closing brace
     * gets no newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("bestEffort = ");
        os.print(bestEffort.toString());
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
