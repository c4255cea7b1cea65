/*
 * Holds an LB test report: a session key, the MEP key record, three integers for over-time state,
 * delay and sequence number, a test-case flag bitmap and a list of report entries, all
 * unconditional members of one fstru sequence. serialize writes them in field order and
 * deserialize reads them back in exactly that order, with no tags or optional checks, so the two
 * must stay in step. print dumps every member as indented text and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBReportList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldEthSvcOAMLBKeyInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldEthSvcLBRpt implements FStruct
{
    /** 
* 实例的key值
*/
    public byte[] sessionID = null;

    /** 
* 所属MEP的key
*/
    public QAsnOldEthSvcOAMLBKeyInfo oKey = new QAsnOldEthSvcOAMLBKeyInfo();

    /** 
* 是否超时(1:超时,0:未超时)
*/
    public int isOverTime = -1;

    /** 
* 发包延时时间
*/
    public int iDelayTime = -1;

    /** 
* 报文序列号
*/
    public int iSerialNum = -1;

    /** 
* 测试用例标识,位图
*/
    public byte[] testCaseFlag = null;

    /** 
* LB测试报告列表
*/
    public QAsnEthSvcOAMLBReportList lstReport = new QAsnEthSvcOAMLBReportList();

    public QAsnOldEthSvcLBRpt()
    {
    }

    public QAsnOldEthSvcLBRpt(QAsnOldEthSvcLBRpt arg)
    {
        // Both byte arrays are read for their length, so arg must have non-null sessionID and
        // testCaseFlag; each is copied into a new array, while oKey and lstReport go through their
        // copy constructors.
        sessionID = new byte[ arg.sessionID.length ];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
        oKey = new QAsnOldEthSvcOAMLBKeyInfo(arg.oKey);
        isOverTime = arg.isOverTime;
        iDelayTime = arg.iDelayTime;
        iSerialNum = arg.iSerialNum;
        testCaseFlag = new byte[ arg.testCaseFlag.length ];
        System.arraycopy(arg.testCaseFlag, 0, testCaseFlag, 0, arg.testCaseFlag.length);
        lstReport = new QAsnEthSvcOAMLBReportList(arg.lstReport);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // sessionID and testCaseFlag are written unconditionally, so both are expected to be set
        // before serialize is called.
        enc.serializeOctetString(sessionID);

        oKey.serialize(enc);

        // The three integers go out one after another, untagged, and are read back in the same
        // order as bi, bi1 and bi2.
        enc.serializeInteger(BigInteger.valueOf(isOverTime));

        enc.serializeInteger(BigInteger.valueOf(iDelayTime));

        enc.serializeInteger(BigInteger.valueOf(iSerialNum));

        enc.serializeOctetString(testCaseFlag);

        lstReport.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        sessionID = dec.deserializeOctetString();

        oKey.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();
        // Each integer is applied only when the decoder returns non-null, so a null keeps the
        // field's prior value, -1 on a new object; intValue keeps only the low 32 bits.
        if (null != bi)
            isOverTime = bi.intValue();
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
            iDelayTime = bi1.intValue();
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2)
            iSerialNum = bi2.intValue();
        // The decoded array is assigned as returned, the same way as sessionID.
        testCaseFlag = dec.deserializeOctetString();

        lstReport.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Every member is printed on its own line at indent + 2 with a trailing comma except
        // lstReport, the last; nested records are printed one level deeper.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("oKey = ");
        oKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("isOverTime = ");
        os.print(isOverTime);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iDelayTime = ");
        os.print(iDelayTime);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iSerialNum = ");
        os.print(iSerialNum);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("testCaseFlag = ");
        os.print(FStruFormat.convertToString(testCaseFlag));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lstReport = ");
        lstReport.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // The stream is closed, which flushes it, before the buffered bytes are converted to the
        // returned String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
