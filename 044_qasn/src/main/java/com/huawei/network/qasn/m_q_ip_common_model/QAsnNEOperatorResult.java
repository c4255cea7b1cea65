/*
 * Pairs an integer id with a nested QAsnErrInfo and encodes both, in that order, as one sequence
 * through the FStruct Encoder and Decoder. There are no optional members, so every encoded value
 * contains both fields. print and toString give a brace-delimited text form.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEOperatorResult implements FStruct
{
    /**
     * Starts at -1 and stays so if the decoder yields no integer for it.
     */
    public int neID = -1;
    public QAsnErrInfo oResult = new QAsnErrInfo();

    public QAsnNEOperatorResult()
    {
    }

    /**
     * oResult is copied through QAsnErrInfo's copy constructor, so changes to the copy's result do
     * not reach arg.
     */
    public QAsnNEOperatorResult(QAsnNEOperatorResult arg)
    {
        neID = arg.neID;
        oResult = new QAsnErrInfo(arg.oResult);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf((long) neID));
        oResult.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * oResult decodes into the instance it already holds. neID takes only the low 32 bits of the
     * decoded value, so 4294967295 becomes -1.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            neID = (int) (bi.longValue());
        }
        oResult.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * oResult is printed last and is followed by a bare newline instead of a comma. The closing
     * brace goes at indent with no newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("oResult = ");

        oResult.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
