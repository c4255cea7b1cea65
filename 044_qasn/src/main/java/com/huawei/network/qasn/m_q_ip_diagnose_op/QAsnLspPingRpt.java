/*
 * Carries ping results as one fixed-order record and moves it through the FStru codec. serialize
 * writes each member into an Encoder sequence in declaration order, and deserialize must read them
 * back from a Decoder in that same order. serviceFDN and poNetunnelkey are optional: each is
 * written only when non-null, under an implicit tag built from (2, 0) or (2, 1). print renders an
 * indented text form, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingList;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingStatistic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLspPingRpt implements FStruct
{
    public QAsnPingList pingList = new QAsnPingList();

    public QAsnPingStatistic statistic = new QAsnPingStatistic();

    public QAsnSingleReturn result = new QAsnSingleReturn();

    public boolean finished;

    /**
     * Stays -1 until it is set or a decoded integer replaces it.
     */
    public int testCaseID = -1;

    /**
     * Has no default; the copy constructor reads its length, so it must be non-null before a copy
     * is made.
     */
    public byte[] sessionID;

    public QAsnUniResID serviceFDN = null;

    public byte[] poNetunnelkey = null;

    public QAsnLspPingRpt()
    {

    }

    /**
     * Nested members are rebuilt through their own copy constructors, and byte arrays are copied
     * into new arrays, so no array is shared with arg; optional members that are null in arg stay
     * null.
     */
    public QAsnLspPingRpt(QAsnLspPingRpt arg)
    {
        pingList = new QAsnPingList(arg.pingList);
        statistic = new QAsnPingStatistic(arg.statistic);
        result = new QAsnSingleReturn(arg.result);
        finished = arg.finished;
        testCaseID = arg.testCaseID;
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
        if (arg.serviceFDN != null)
        {
            serviceFDN = new QAsnUniResID(arg.serviceFDN);
        }
        if (arg.poNetunnelkey != null)
        {
            poNetunnelkey = new byte[arg.poNetunnelkey.length];
            System.arraycopy(arg.poNetunnelkey, 0, poNetunnelkey, 0, arg.poNetunnelkey.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        pingList.serialize(enc);
        statistic.serialize(enc);
        result.serialize(enc);
        enc.serializeBoolean(finished);
        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        enc.serializeOctetString(sessionID);
        // The implicit tag is set just before each optional member so that it applies to that
        // member alone; deserialize checks the same tags to learn which optional members were
        // sent, so the tag numbers must match on both sides.
        if (serviceFDN != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            serviceFDN.serialize(enc);
        }

        if (poNetunnelkey != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poNetunnelkey);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pingList.deserialize(dec);
        statistic.deserialize(dec);
        result.deserialize(dec);
        finished = dec.deserializeBoolean();

        // A null integer leaves testCaseID unchanged; intValue keeps only the low 32 bits, so a
        // decoded 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            testCaseID = bi.intValue();
        }
        sessionID = dec.deserializeOctetString();
        // When isNextOptional returns false for the tag, the member is present, so it is created
        // and read under the same implicit tag; otherwise serviceFDN stays null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            serviceFDN = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            serviceFDN.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poNetunnelkey = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each member goes on its own line, indented by indent + 2 spaces and ended with a comma, and
     * nested members print at that deeper indent; the closing brace is indented by indent and gets
     * no newline, so the caller ends the line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("pingList = ");
        pingList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("statistic = ");
        statistic.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("finished = ");
        os.print(finished);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("testCaseID = ");
        os.print(testCaseID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');
        if (serviceFDN != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("serviceFDN = ");
            serviceFDN.print(os, indent + 2);
            os.println(',');
        }
        // poNetunnelkey is the only member ended without a comma; when it is null, the closing
        // brace follows a line that ends in ','.
        if (poNetunnelkey != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poNetunnelkey = ");
            os.print(FStruFormat.convertToString(poNetunnelkey));
            os.println();
        }

        for (ii = 0; ii < indent; ++ii)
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
