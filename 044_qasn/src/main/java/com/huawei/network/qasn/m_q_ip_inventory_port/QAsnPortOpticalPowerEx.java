/*
 * Wraps one port's extended optical-power details with an optional status record and encodes them
 * as one sequence, status record first when present. deserialize mirrors that order: it reads the
 * status record only when the decoder does not report it absent, then always reads the details.
 * The tag built from (2, 0) is set on both sides and must stay the same.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortOpticalPowerEx implements FStruct
{
    /**
     * Null stands for an absent status record. serialize then writes nothing for it and print
     * omits its line.
     */
    public QAsnSingleReturn poResult = null;
    /**
     * Starts as an empty details object, so serialize and print can call it without a null check.
     */
    public QAsnPortOpticalPowerExDetails opticalPowerEx = new QAsnPortOpticalPowerExDetails();

    public QAsnPortOpticalPowerEx()
    {

    }

    /**
     * arg and arg.opticalPowerEx must be non-null. poResult is rebuilt only when arg has one;
     * otherwise this copy keeps null.
     */
    public QAsnPortOpticalPowerEx(QAsnPortOpticalPowerEx arg)
    {
        if (arg.poResult != null)
        {
            this.poResult = new QAsnSingleReturn(arg.poResult);
        }
        this.opticalPowerEx = new QAsnPortOpticalPowerExDetails(arg.opticalPowerEx);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (poResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        opticalPowerEx.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A status record is created and read only when isNextOptional reports false for the tag.
        // Otherwise poResult keeps its current value, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        opticalPowerEx.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With poResult absent, the output holds the header line, the opticalPowerEx line at indent +
     * 2, then the brace at indent.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
        if (poResult != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poResult = "); //$NON-NLS-1$
            poResult.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("opticalPowerEx = "); //$NON-NLS-1$
        opticalPowerEx.print(os, indent + 2);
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
