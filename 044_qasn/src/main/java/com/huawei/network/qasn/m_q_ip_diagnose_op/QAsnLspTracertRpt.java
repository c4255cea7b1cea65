/*
 * Carries trace results as one fixed-order record for the FStru codec: a trace list, a
 * single-return result, a finished flag, a test case ID, session bytes and three optional members.
 * serialize writes them into an Encoder sequence in declaration order, and deserialize reads them
 * from a Decoder in that same order, so the two methods must change together. The optional members
 * serviceFDN, poTestCaseNameInfo and poNetunnelkey use implicit tags built from (2, 0), (2, 1) and
 * (2, 2), and a member is written only when it is non-null. print renders indented text, and
 * toString returns it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnDiagTestCaseNameInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnTracertList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLspTracertRpt implements FStruct
{
    public QAsnTracertList tracertList = new QAsnTracertList();

    public QAsnSingleReturn result = new QAsnSingleReturn();

    public boolean finished;

    /**
     * Starts at -1 and keeps that value when deserialize gets no integer for it.
     */
    public int testCaseID = -1;

    /**
     * The copy constructor reads its length without a null check, so it must be set before
     * copying.
     */
    public byte[] sessionID;

    public QAsnUniResID serviceFDN = null;

    public QAsnDiagTestCaseNameInfo poTestCaseNameInfo = null;

    public byte[] poNetunnelkey = null;

    public QAsnLspTracertRpt()
    {

    }

    /**
     * Each nested member comes from its own copy constructor, and both byte arrays are copied into
     * fresh arrays, so the copy shares no array with arg; any optional member that is null in arg
     * is left null.
     */
    public QAsnLspTracertRpt(QAsnLspTracertRpt arg)
    {
        tracertList = new QAsnTracertList(arg.tracertList);
        result = new QAsnSingleReturn(arg.result);
        finished = arg.finished;
        testCaseID = arg.testCaseID;
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
        if (arg.serviceFDN != null)
        {
            serviceFDN = new QAsnUniResID(arg.serviceFDN);
        }
        if (arg.poTestCaseNameInfo != null)
        {
            poTestCaseNameInfo = new QAsnDiagTestCaseNameInfo(arg.poTestCaseNameInfo);
        }
        if (arg.poNetunnelkey != null)
        {
            poNetunnelkey = new byte[arg.poNetunnelkey.length];
            System.arraycopy(arg.poNetunnelkey, 0, poNetunnelkey, 0, arg.poNetunnelkey.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // finishedBy must receive this sequence number after the last member is written, which
        // closes the sequence.
        int seq_nr = enc.serializeSequence();
        tracertList.serialize(enc);
        result.serialize(enc);
        enc.serializeBoolean(finished);
        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        enc.serializeOctetString(sessionID);
        // Optional members are written in tag order 0, 1, 2, and each one is preceded by its
        // implicit tag, because deserialize tests for them in that same order.
        if (serviceFDN != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            serviceFDN.serialize(enc);
        }

        if (poTestCaseNameInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poTestCaseNameInfo.serialize(enc);
        }

        if (poNetunnelkey != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poNetunnelkey);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        tracertList.deserialize(dec);
        result.deserialize(dec);
        finished = dec.deserializeBoolean();

        // A null result keeps the -1 default; intValue keeps only the low 32 bits, so 4294967297
        // (2^32 + 1) decodes as 1.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            testCaseID = bi.intValue();
        }
        sessionID = dec.deserializeOctetString();
        // isNextOptional returning false means the tagged member is next, so it is read under the
        // same implicit tag; a missing member stays null and the check moves on to the next tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            serviceFDN = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            serviceFDN.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poTestCaseNameInfo = new QAsnDiagTestCaseNameInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poTestCaseNameInfo.deserialize(dec);
        }

        // The octet string is read directly under tag (2, 2) and has no wrapper object to create
        // first.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poNetunnelkey = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Members print one per line at indent + 2 spaces with a trailing comma; nested members print
     * at the deeper indent, and null optional members are skipped entirely.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("tracertList = ");
        tracertList.print(os, indent + 2);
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
        if (poTestCaseNameInfo != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poTestCaseNameInfo = ");
            poTestCaseNameInfo.print(os, indent + 2);
            os.println(',');
        }
        // Only this last member ends with a plain newline; if it is null, the closing brace
        // follows the comma of the last member that was printed.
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
        // No newline follows the brace, so a caller that nests this record appends its own comma
        // or newline.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // Closing the stream flushes it into the buffer before it is read; the buffer turns its
        // bytes into text with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
