/*
 * Pairs a FlexE group info list with an integer event type and encodes them as one sequence, list
 * first and event type second. deserialize reads them back in the same order, and print and
 * toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEventGroupRpt
        implements FStruct
{
    public QAsnFlexEGroupInfoList groupInfoList = new QAsnFlexEGroupInfoList();
    /**
     * -1 stays in place when no integer is decoded, so it marks an event type that was never set.
     */
    public int eventType = -1;

    public QAsnEventGroupRpt()
    {
    }

    public QAsnEventGroupRpt(QAsnEventGroupRpt arg)
    {
        // The list copy constructor is given the source list, so the two reports do not share one
        // list object.
        this.groupInfoList = new QAsnFlexEGroupInfoList(arg.groupInfoList);
        this.eventType = arg.eventType;
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        this.groupInfoList.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(this.eventType));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.groupInfoList.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();

        if (null != bi)
        {
            // intValue keeps only the low 32 bits, so a decoded value above Integer.MAX_VALUE
            // wraps; for example, 2^32 + 5 becomes 5.
            this.eventType = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,
                      int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("groupInfoList = ");

        this.groupInfoList.print(os, indent + 2);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("eventType = ");

        os.print(this.eventType);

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

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);

        this.print(ps);

        ps.close();

        return baos.toString();
    }
}
