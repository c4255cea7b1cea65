/*
 * Wraps one port's optical-power details with an optional status record and encodes them as a
 * sequence, status record first when present. deserialize reads the status record only when the
 * decoder does not report it absent, then always reads the details. The read order and the tag
 * built from (2, 0) must match those in serialize.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortOpticalPower implements FStruct
{
    /**
     * Null stands for an absent status record. serialize then skips it and print omits its line.
     */
    public QAsnSingleReturn poResult = null;
    /**
     * Starts as an empty details object, so serialize and print can call it without a null check.
     */
    public QAsnPortOpticalPowerDetails opticalPower = new QAsnPortOpticalPowerDetails();

    public QAsnPortOpticalPower()
    {

    }

    /**
     * arg and arg.opticalPower must be non-null. poResult is rebuilt only when arg has one;
     * otherwise this copy keeps null.
     */
    public QAsnPortOpticalPower(QAsnPortOpticalPower arg)
    {
        if (arg.poResult != null)
        {
            this.poResult = new QAsnSingleReturn(arg.poResult);
        }
        this.opticalPower = new QAsnPortOpticalPowerDetails(arg.opticalPower);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (poResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        opticalPower.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // When isNextOptional reports false for the tag, a new status record is read. Otherwise
        // poResult keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        opticalPower.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The poResult line appears only when it is present, so otherwise the output goes straight
     * from the header to opticalPower.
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
        os.print("opticalPower = "); //$NON-NLS-1$
        opticalPower.print(os, indent + 2);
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
