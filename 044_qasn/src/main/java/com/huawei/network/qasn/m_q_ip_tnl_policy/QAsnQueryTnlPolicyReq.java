/*
 * Wraps a single integer network-element ID in an fstru SEQUENCE, converts it to and from
 * BigInteger for the encoder and decoder, and prints it as indented text that toString returns.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * 
 * <pre>
 * QAsnQueryTnlPolicyReq ::= SEQUENCE
 * {
 *     neID INTEGER
 * }
 * </pre>
 * 
 * </p>
 */
public class QAsnQueryTnlPolicyReq implements FStruct
{

    /**
     * Set to -1 by the default constructor and encoded as -1 if never replaced.
     */
    public int neID;


    public QAsnQueryTnlPolicyReq()
    {
        neID = -1;
    }

    public QAsnQueryTnlPolicyReq(final QAsnQueryTnlPolicyReq arg)
    {
        this.neID = arg.neID;
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The sequence holds only this integer, so finishedBy follows right after it.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // On a null result neID keeps its value; otherwise intValue keeps the low 32 bits, so 2^31
        // (2147483648) decodes as -2147483648.
        if (null != bi)
        {
            neID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 and with neID 5 the output is '{ -- SEQUENCE --', then '  neID = 5', then '}'
     * with no newline after it.
     */
    public void print(final PrintStream os, final int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Closing flushes the PrintStream, so all printed text is in the buffer before it is
        // converted.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
