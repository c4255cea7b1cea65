/*
 * Carries one PW ping report: a return code, the combined ping result, a finished flag, the
 * session and test case identifiers, and an optional key as raw bytes. The report is encoded as a
 * SEQUENCE with the byte arrays written as octet strings, and only poNepwkey is optional.
 * serialize and deserialize must keep the same field order and the same tag pair for that key.
 * print renders the fields as indented text, with byte arrays formatted by FStruFormat.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPwPingResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * PWE3 PW Ping详细结果
 */
public  class  QAsnPwe3PwPingRpt  implements FStruct
{
    /**
     * 结果返回码
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();
    /**
     * Pw Ping综合测试结果
     */
    public QAsnPwPingResult pwPingResult = new QAsnPwPingResult();
    /**
     * 是否结束
     */
    public boolean finished = false;
    /**
     * 当前会话ID
     */
    public byte[] sessionID;
    /**
     * 当前测试用例编号；
     */
    public int testCaseID = -1;
    /**
     * UNI侧NE|PW|Key
     */
    public byte[] poNepwkey = null;

    /**
     * sessionID starts null, unlike the other mandatory fields, so it must be set before the
     * record is copied; serialize writes it without a null check.
     */
    public QAsnPwe3PwPingRpt()
    {
    }

    /**
     * Byte arrays are copied into new arrays, so changing the copy's bytes does not touch orig.
     * orig.sessionID must be non-null because its length is read directly.
     */
    public QAsnPwe3PwPingRpt(QAsnPwe3PwPingRpt orig)
    {
        this.result = new QAsnSingleReturn(orig.result);
        this.pwPingResult = new QAsnPwPingResult(orig.pwPingResult);
        this.finished = orig.finished;
        this.sessionID = new byte[orig.sessionID.length];
        System.arraycopy(orig.sessionID, 0, this.sessionID, 0, orig.sessionID.length);
        this.testCaseID = orig.testCaseID;
        // poNepwkey is copied only when present, so an absent key stays null.
        if (orig.poNepwkey != null)
        {
            this.poNepwkey = new byte[orig.poNepwkey.length];
            System.arraycopy(orig.poNepwkey, 0, this.poNepwkey, 0, orig.poNepwkey.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        pwPingResult.serialize(enc);
        enc.serializeBoolean(finished);
        // sessionID is written on every call, while poNepwkey is written only when non-null,
        // preceded by the tag pair (2, 0) that deserialize checks for.
        enc.serializeOctetString(sessionID);
        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        if (poNepwkey != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poNepwkey);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Fields are read in serialize's order into this object; the byte arrays the decoder returns
     * are stored as they are, not copied.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.pwPingResult.deserialize(dec);
        this.finished = dec.deserializeBoolean();
        this.sessionID = dec.deserializeOctetString();
        BigInteger resulttmptestCaseID = dec.deserializeInteger();
        // A null integer from the decoder leaves testCaseID at its current value, which is -1 on a
        // new record.
        if (null != resulttmptestCaseID)
        {
            this.testCaseID = resulttmptestCaseID.intValue();
        }
        // The key is read only when isNextOptional returns false for the tag pair (2, 0);
        // otherwise poNepwkey keeps whatever it held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poNepwkey = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("pwPingResult = ");
        pwPingResult.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("finished = ");
        os.print(finished);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("testCaseID = ");
        os.print(testCaseID);
        os.println(',');
        // poNepwkey is the last possible field, so its line ends without a comma; when it is
        // absent, the testCaseID line is the last field printed.
        if (poNepwkey != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poNepwkey = ");
            os.print(FStruFormat.convertToString(poNepwkey));
            os.println();
        }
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

    /**
     * Prints at indent 0 into a byte buffer and returns it as a String in the default charset,
     * closing the stream first so all output is flushed.
     */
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
