/*
 * Holds one network element's optical-power result and moves it to and from an Encoder/Decoder as
 * a single sequence. The result is an optional status record, an integer ID and a nested port
 * list. serialize and deserialize walk the fields in the same order (poResult, then neID, then
 * opticalPowerList), so the two must change together or decoding falls out of step. print writes
 * an indented text form, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEOpticalPower implements FStruct
{
    /**
     * Null means the optional status record is absent, and serialize then writes nothing for it.
     */
    public QAsnSingleReturn poResult = null;
    /*NE ID*/
    public int neID = -1;
    /**
     * Starts as an empty list, so serialize and print meet null here only if a caller assigns one.
     */
    public QAsnPortOpticalPowerExList opticalPowerList = new QAsnPortOpticalPowerExList();

    public QAsnNEOpticalPower()
    {

    }

    /**
     * arg must be non-null, and so must arg.opticalPowerList; the status record and the list are
     * rebuilt through their own copy constructors.
     */
    public QAsnNEOpticalPower(QAsnNEOpticalPower arg)
    {
        if (arg.poResult != null)
        {
            this.poResult = new QAsnSingleReturn(arg.poResult);
        }
        this.neID = arg.neID;
        this.opticalPowerList = new QAsnPortOpticalPowerExList(arg.opticalPowerList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (poResult != null)
        {
            // The same tag, built from (2, 0), is set before reading in deserialize; both sides
            // must agree on it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        enc.serializeInteger(BigInteger.valueOf(neID));
        opticalPowerList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // poResult is created and read only when isNextOptional reports false for its tag.
        // Otherwise it keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves neID unchanged, so it stays -1 on a fresh object. intValue keeps
        // only the low 32 bits of a wider value.
        if (null != bi)
        {
            neID = bi.intValue();
        }
        opticalPowerList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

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
        os.print("neID = "); //$NON-NLS-1$
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("opticalPowerList = "); //$NON-NLS-1$
        opticalPowerList.print(os, indent + 2);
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
