/*
 * Holds one test case result record and moves it to and from a sequence encoding through the fstru
 * Encoder and Decoder. serialize writes the key, four status integers, two octet strings and a
 * count in a fixed order, then each non-null optional member under its own implicit tag.
 * deserialize must read them back in that same order. print renders the record as an indented text
 * block, and toString captures that block as a string. The no-argument constructor builds an unset
 * record with -1 in every integer, and the copy constructor builds a deep copy of another record.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsn2544TestCaseRlt implements FStruct {
    // 测试用例主键
    public QAsnUniResID oTestCaseKey;

    // 测试结果
    public int iTestStatus;

    // TM测试结果
    public int iTMStatus;

    // LM测试结果
    public int iLossStatus;

    // DM测试结果
    public int iDelayStatus;

    /**
     * Raw bytes sent as an octet string. The no-argument constructor leaves this null, so it must
     * be set before the copy constructor is used on this object.
     */
    public byte[] strBeginTime;

    public byte[] strEndTime;

    // 测试次数序号
    public int iTestNo;

    /**
     * Optional member, null after the no-argument constructor and encoded only when non-null.
     */
    public QAsnSingleReturn poResult;

    // 扩展字段
    public QAsnNVSList poExAttrList;

    /**
     * The -1 values are what remain when deserialize finds no integer for a field. The two time
     * arrays stay null, and the key is created empty because serialize and print call it without a
     * null check.
     */
    public QAsn2544TestCaseRlt() {
        // 测试用例主键
        oTestCaseKey = new QAsnUniResID();

        // 测试结果
        iTestStatus = -1;

        // TM测试结果
        iTMStatus = -1;

        // LM测试结果
        iLossStatus = -1;

        // DM测试结果
        iDelayStatus = -1;

        // 测试次数序号
        iTestNo = -1;

        // 扩展字段
        poExAttrList = null;

        poResult = null;
    }

    /**
     * The time arrays are copied into new arrays, and the key and optional members are rebuilt
     * through their own copy constructors. arg and both of its time arrays must be non-null, or
     * this throws NullPointerException.
     */
    public QAsn2544TestCaseRlt(QAsn2544TestCaseRlt arg) {
        // 测试用例主键
        oTestCaseKey = new QAsnUniResID(arg.oTestCaseKey);

        // 测试结果
        iTestStatus = arg.iTestStatus;

        // TM测试结果
        iTMStatus = arg.iTMStatus;

        // LM测试结果
        iLossStatus = arg.iLossStatus;

        // DM测试结果
        iDelayStatus = arg.iDelayStatus;

        //开始时间
        strBeginTime = new byte[arg.strBeginTime.length];
        System.arraycopy(arg.strBeginTime, 0, strBeginTime, 0, arg.strBeginTime.length);

        //结束时间
        strEndTime = new byte[arg.strEndTime.length];
        System.arraycopy(arg.strEndTime, 0, strEndTime, 0, arg.strEndTime.length);

        // 测试次数序号
        iTestNo = arg.iTestNo;

        // A null optional member in the source stays null in the copy.
        if (arg.poResult != null) {
            poResult = new QAsnSingleReturn(arg.poResult);
        }
        // 扩展字段
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * The order of these calls is the wire order and must match deserialize exactly. Each int is
     * widened to BigInteger, so an unset -1 goes out as a negative integer.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oTestCaseKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iTestStatus));
        enc.serializeInteger(BigInteger.valueOf(iTMStatus));
        enc.serializeInteger(BigInteger.valueOf(iLossStatus));
        enc.serializeInteger(BigInteger.valueOf(iDelayStatus));
        enc.serializeOctetString(strBeginTime);
        enc.serializeOctetString(strEndTime);
        enc.serializeInteger(BigInteger.valueOf(iTestNo));

        // setNextImplicit must come directly before the member's own serialize so that the tag
        // applies to that member alone. A null member is skipped entirely, and deserialize checks
        // for the same tag.
        if (poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        // Closes the sequence opened at the start, matched by the number that serializeSequence
        // returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oTestCaseKey.deserialize(dec);

        // A null integer leaves the field unchanged, so a fresh object keeps -1. intValue keeps
        // only the low 32 bits, so for example 2^32 + 5 becomes 5.
        BigInteger testStatus = dec.deserializeInteger();
        if (null != testStatus) {
            iTestStatus = testStatus.intValue();
        }

        BigInteger tmStatus = dec.deserializeInteger();
        if (null != tmStatus) {
            iTMStatus = tmStatus.intValue();
        }

        BigInteger lossStatus = dec.deserializeInteger();
        if (null != lossStatus) {
            iLossStatus = lossStatus.intValue();
        }

        BigInteger delayStatus = dec.deserializeInteger();
        if (null != delayStatus) {
            iDelayStatus = delayStatus.intValue();
        }
        // The arrays are stored as the decoder returns them, with no copy made here.
        strBeginTime = dec.deserializeOctetString();
        strEndTime = dec.deserializeOctetString();
        BigInteger testNo = dec.deserializeInteger();
        if (null != testNo) {
            iTestNo = testNo.intValue();
        }
        // The member is built only when isNextOptional returns false for tag (2, 0). Otherwise the
        // field keeps its current value, which is null on a fresh object but is not reset on a
        // reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by indent + 2 spaces, and nested values get indent
     * + 2 as their own base. For indent 0, field lines start at column 2 and the closing brace at
     * column 0, with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oTestCaseKey = ");
        oTestCaseKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTestStatus = ");
        os.print(iTestStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTMStatus = ");
        os.print(iTMStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iLossStatus = ");
        os.print(iLossStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDelayStatus = ");
        os.print(iDelayStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strBeginTime = ");
        os.print(FStruFormat.convertToString(strBeginTime));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strEndTime = ");
        os.print(FStruFormat.convertToString(strEndTime));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTestNo = ");
        os.print(iTestNo);
        os.println(',');
        if (poResult != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent + 2);
            os.println(',');
        }
        if (poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            // Only this last member ends without a comma, so when it is absent the line before it
            // keeps its trailing comma.
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Renders through print at indent 0 and turns the bytes into text with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps, 0);
        ps.close();
        return baos.toString();
    }
}
