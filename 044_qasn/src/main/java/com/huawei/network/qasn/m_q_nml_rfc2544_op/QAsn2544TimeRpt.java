/*
 * Carries a timing report for a test case: the case key, a type code, three time values as raw
 * bytes, a completion percentage and an optional extension list. serialize and deserialize walk
 * these members in one fixed order, with the extension list under implicit tag (2, 0). That tag
 * number is local to this class, where it marks a different member than in the result record.
 * print and toString give an indented text view of the same members.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsn2544TimeRpt implements FStruct {
    // 测试用例主键
    public QAsnUniResID oCaseKey;

    // 测试类型
    public int iTestType;

    /**
     * Raw bytes, null after the no-argument constructor. The same holds for the two arrays below.
     */
    public byte[] strTestTime;

    public byte[] strTestRemainingTime;

    public byte[] strTestTotalTime;

    // 完成百分比
    public int iPercentage;

    // 扩展属性列表
    public QAsnNVSList poExAttrList;

    /**
     * Integers start at -1. The three byte arrays are left null and must be set before the copy
     * constructor is used on this object.
     */
    public QAsn2544TimeRpt() {
        // 测试用例主键
        oCaseKey = new QAsnUniResID();

        // 测试类型
        iTestType = -1;

        // 完成百分比
        iPercentage = -1;

        // 扩展字段
        poExAttrList = null;

    }

    /**
     * Each time array is copied into a new array of the same length. All three must be non-null in
     * arg, or this throws NullPointerException.
     */
    public QAsn2544TimeRpt(QAsn2544TimeRpt arg) {
        // 测试用例主键
        oCaseKey = new QAsnUniResID(arg.oCaseKey);
        // 测试类型
        iTestType = arg.iTestType;

        strTestTime = new byte[arg.strTestTime.length];
        System.arraycopy(arg.strTestTime, 0, strTestTime, 0, arg.strTestTime.length);

        strTestRemainingTime = new byte[arg.strTestRemainingTime.length];
        System.arraycopy(arg.strTestRemainingTime, 0, strTestRemainingTime, 0, arg.strTestRemainingTime.length);

        strTestTotalTime = new byte[arg.strTestTotalTime.length];
        System.arraycopy(arg.strTestTotalTime, 0, strTestTotalTime, 0, arg.strTestTotalTime.length);

        // 完成百分比
        iPercentage = arg.iPercentage;

        // 扩展字段
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oCaseKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iTestType));
        enc.serializeOctetString(strTestTime);
        enc.serializeOctetString(strTestRemainingTime);
        enc.serializeOctetString(strTestTotalTime);
        // Sent as it is, with no range check, so the -1 from the no-argument constructor goes out
        // unchanged.
        enc.serializeInteger(BigInteger.valueOf(iPercentage));

        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oCaseKey.deserialize(dec);

        // A null integer leaves -1 in a fresh object, and values beyond int range keep only their
        // low 32 bits.
        BigInteger testType = dec.deserializeInteger();
        if (null != testType) {
            iTestType = testType.intValue();
        }

        // Stored as returned by the decoder, with no copy made.
        strTestTime = dec.deserializeOctetString();
        strTestRemainingTime = dec.deserializeOctetString();
        strTestTotalTime = dec.deserializeOctetString();

        BigInteger percentage = dec.deserializeInteger();
        if (null != percentage) {
            iPercentage = percentage.intValue();
        }

        // Built only when isNextOptional returns false for (2, 0). Otherwise the field is not
        // reset.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * For indent 4, each field line starts with six spaces and the closing brace with four. Nested
     * values use indent + 2 as their base.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oCaseKey = ");
        oCaseKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTestType = ");
        os.print(iTestType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTestTime = ");
        os.print(FStruFormat.convertToString(strTestTime));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTestRemainingTime = ");
        os.print(FStruFormat.convertToString(strTestRemainingTime));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTestTotalTime = ");
        os.print(FStruFormat.convertToString(strTestTotalTime));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPercentage = ");
        os.print(iPercentage);
        os.println(',');
        // The only line without a trailing comma, so if this member is absent the iPercentage line
        // keeps its comma.
        if (poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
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
        // Captures print at indent 0 and decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps, 0);
        ps.close();
        return baos.toString();
    }
}
