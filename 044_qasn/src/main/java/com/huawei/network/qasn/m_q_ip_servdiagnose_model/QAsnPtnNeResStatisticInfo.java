/*
 * Holds an integer id, an optional result and a statistic configuration list, and encodes them as
 * one sequence. The optional result is marked with the buildTag(2, 0) implicit tag on both sides,
 * so deserialize can tell whether it was written. The list is always present and is read into the
 * instance built by the constructor. print lists the fields one per line, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtnNeResStatisticInfo implements FStruct
{

    /* NE ID */
    public int neID;
    /* Optional operation result. */
    public QAsnSingleReturn poResult;
    /**
     * Set to a new list by both constructors; serialize and print call into it without a null
     * check, so it must not be set to null.
     */
    public QAsnPtnResStatisticCfgList resStatCfgList;

    public QAsnPtnNeResStatisticInfo()
    {
        neID = -1;
        poResult = null;
        // The list must exist before deserialize runs, because deserialize fills this instance
        // rather than creating one.
        resStatCfgList = new QAsnPtnResStatisticCfgList();
    }

    public QAsnPtnNeResStatisticInfo(QAsnPtnNeResStatisticInfo arg)
    {
        neID = arg.neID;
        if (arg.poResult != null)
        {
            // A null result in the source stays null in the copy, so serialize will omit it there
            // too.
            poResult = new QAsnSingleReturn(arg.poResult);
        }
        resStatCfgList = new QAsnPtnResStatisticCfgList(arg.resStatCfgList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        /* Serialization of neID */
        enc.serializeInteger(BigInteger.valueOf((neID)));
        /* Serialization of poResult */
        if (poResult != null)
        {
            // The implicit tag goes on just before the result writes itself and must match the tag
            // checked in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        /* Serialization of resStatCfgList */
        resStatCfgList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        BigInteger bi;
        seq_nr = dec.deserializeSequence();
        /* Deserialization of neID */
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            neID = (int) bi.intValue();
        }
        /* Deserialization of poResult */
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A new result object is created only when the tagged element is present; otherwise
            // poResult keeps its prior value, null on a fresh object.
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        /* Deserialization of resStatCfgList */
        resStatCfgList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // neID and, when present, poResult end with a comma, and resStatCfgList ends with a
        // newline, since it is always printed last.
        os.println("{ -- SEQUENCE --");
        int ii;
        /* Printing of neID */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID" + " = ");
        os.print((neID));
        os.println(',');
        /* Printing of poResult */
        if (poResult != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poResult" + " = ");
            poResult.print(os, indent + 2);
            os.println(',');
        }
        /* Printing of resStatCfgList */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("resStatCfgList" + " = ");
        resStatCfgList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
