/*
 * Carries MAC ping results as a fixed record with no optional members: a result object, a
 * single-return result, a finished flag, session bytes and a test case ID. serialize and
 * deserialize both walk that order inside one sequence, with sessionID ahead of testCaseID, so any
 * change to one method must be mirrored in the other. print and toString give an indented text
 * form.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnMACPingResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMACPingRpt implements FStruct
{
    public QAsnMACPingResult macPingResult = new QAsnMACPingResult();

    public QAsnSingleReturn result = new QAsnSingleReturn();

    public boolean finished;

    public byte[] sessionID;

    /**
     * Keeps -1 unless it is set or deserialize reads a non-null integer.
     */
    public int testCaseID = -1;

    public QAsnMACPingRpt()
    {

    }

    /**
     * sessionID is copied into a new array and must be non-null here, since its length is read
     * directly.
     */
    public QAsnMACPingRpt(QAsnMACPingRpt arg)
    {
        macPingResult = new QAsnMACPingResult(arg.macPingResult);
        result = new QAsnSingleReturn(arg.result);
        finished = arg.finished;
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
        testCaseID = arg.testCaseID;
    }

    /**
     * Every member is always written, so each must be usable by the encoder; the order here, with
     * sessionID before testCaseID, is the order deserialize expects.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        macPingResult.serialize(enc);
        result.serialize(enc);
        enc.serializeBoolean(finished);
        enc.serializeOctetString(sessionID);
        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        macPingResult.deserialize(dec);
        result.deserialize(dec);
        finished = dec.deserializeBoolean();
        sessionID = dec.deserializeOctetString();
        // A null integer leaves testCaseID unchanged; intValue wraps larger values to their low 32
        // bits, for example 2^32 + 7 becomes 7.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            testCaseID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each member sits on its own line at indent + 2 spaces; testCaseID is last, so it ends with a
     * newline instead of a comma, and the brace is left without one.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("macPingResult = ");
        macPingResult.print(os, indent + 2);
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
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("testCaseID = ");
        os.print(testCaseID);
        os.println();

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
        // Closing the PrintStream flushes its output into the buffer, which is then decoded with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
