/*
 * Holds one ping result record, converts it to and from an encoded sequence through an Encoder and
 * Decoder, and dumps it as indented text. Five int fields start at -1 and are always written in a
 * fixed order. The destination IP bytes, VRF name bytes and nested QAsnSingleReturn are optional:
 * each is written only when non-null and gets its own implicit tag. deserialize must read elements
 * in exactly the order serialize writes them, so a change to one needs the same change in the
 * other.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPingResultInfo implements FStruct {

    /**
     *
     * NEID
     *
     */
    public int neID = -1;

    /**
     *
     * Ping任务ID
     *
     */

    public int iSuiteResID = -1;
    /**
     *
     * 用例执行ID
     *
     */

    public int iCaseResID = -1;
    /**
     *
     * 执行时间，取值为具体的时间
     *
     */

    public int iExecTime = -1;
    /**
     *
     * 测试结果
     *
     */

    public int iResult = -1;
    /**
     *
     * 目的IP地址
     *
     */

    public byte[] postrDestIp = null;
    /**
     *
     * 目的vrf信息
     *
     */

    public byte[] postrVrfName = null;
    /**
     *
     * 结果
     *
     */

    public QAsnSingleReturn poResult = null;

    /**
     * Default constructor.
     */
    public QAsnPingResultInfo() {
    }

    /**
     * Int fields are copied by value, and each byte array is copied into a new array of the same
     * length, so later writes to arg's arrays do not reach this copy. The nested result is rebuilt
     * through its own copy constructor, and null optional fields stay null.
     */
    public QAsnPingResultInfo(QAsnPingResultInfo arg) {
        this.neID = arg.neID;

        this.iSuiteResID = arg.iSuiteResID;

        this.iCaseResID = arg.iCaseResID;

        this.iExecTime = arg.iExecTime;

        this.iResult = arg.iResult;

        if (arg.postrDestIp != null) {
            this.postrDestIp = new byte[arg.postrDestIp.length];
            System.arraycopy(arg.postrDestIp,
                    0,
                    this.postrDestIp,
                    0,
                    arg.postrDestIp.length);
        }

        if (arg.postrVrfName != null) {
            this.postrVrfName = new byte[arg.postrVrfName.length];
            System.arraycopy(arg.postrVrfName,
                    0,
                    this.postrVrfName,
                    0,
                    arg.postrVrfName.length);
        }

        if (arg.poResult != null)
            this.poResult = new QAsnSingleReturn(arg.poResult);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this open sequence and must be handed back to finishedBy
        // once every element is written.
        int seq_nr = enc.serializeSequence();

        // Nothing checks for the -1 default, so an unset field goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(neID));

        enc.serializeInteger(BigInteger.valueOf(iSuiteResID));

        enc.serializeInteger(BigInteger.valueOf(iCaseResID));

        enc.serializeInteger(BigInteger.valueOf(iExecTime));

        enc.serializeInteger(BigInteger.valueOf(iResult));

        // A null optional field is left out entirely. The tag index set just before each write (0,
        // 1, 2) must match the one deserialize checks for that field.
        if (postrDestIp != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2,
                    0));
            enc.serializeOctetString(postrDestIp);
        }

        if (postrVrfName != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2,
                    1));
            enc.serializeOctetString(postrVrfName);
        }

        if (poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2,
                    2));
            poResult.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Reading mirrors serialize step for step, and the number ties the closing finishedBy to
        // this sequence.
        int seq_nr = dec.deserializeSequence();

        // A null result keeps the field's prior value, which is -1 on a fresh instance. intValue
        // keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue) {
            neID = neIDValue.intValue();
        }

        BigInteger iSuiteResIDValue = dec.deserializeInteger();
        if (null != iSuiteResIDValue) {
            iSuiteResID = iSuiteResIDValue.intValue();
        }

        BigInteger iCaseResIDValue = dec.deserializeInteger();
        if (null != iCaseResIDValue) {
            iCaseResID = iCaseResIDValue.intValue();
        }

        BigInteger iExecTimeValue = dec.deserializeInteger();
        if (null != iExecTimeValue) {
            iExecTime = iExecTimeValue.intValue();
        }

        BigInteger iResultValue = dec.deserializeInteger();
        if (null != iResultValue) {
            iResult = iResultValue.intValue();
        }

        // An optional element is read only when isNextOptional returns false for its tag;
        // otherwise the field keeps its current value. The same tag must be set again as the
        // implicit tag right before the read.
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(
                    2,
                    0));
            postrDestIp = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(
                2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(
                    2,
                    1));
            postrVrfName = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(
                2, 2))) {
            // The nested object is created only when its element is present, and is then decoded
            // in place.
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(
                    2,
                    2));
            poResult.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints one field per line at indent + 2 spaces, each followed by a comma, and skips null
     * optionals. The closing brace sits at indent with no newline after it, so with indent 0 the
     * field lines get two spaces and the brace none.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("iSuiteResID = ");
        os.print(iSuiteResID);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("iCaseResID = ");
        os.print(iCaseResID);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("iExecTime = ");
        os.print(iExecTime);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("iResult = ");
        os.print(iResult);
        os.println(',');
        if (postrDestIp != null) {
            for (int i = 0; i < indent + 2; i++)
                os.print(' ');

            os.print("postrDestIp = ");
            os.print(FStruFormat.convertToString(postrDestIp));
            os.println(',');
        }

        if (postrVrfName != null) {
            for (int i = 0; i < indent + 2; i++)
                os.print(' ');

            os.print("postrVrfName = ");
            os.print(FStruFormat.convertToString(postrVrfName));
            os.println(',');
        }

        if (poResult != null) {
            for (int i = 0; i < indent + 2; i++)
                os.print(' ');

            os.print("poResult = ");
            // The nested block is indented two further spaces so its lines sit deeper than this
            // block's lines.
            poResult.print(os, indent + 2);
            os.println();
        }

        for (int i = 0; i < indent; i++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        // Captures print output in memory. Closing the PrintStream flushes it before the bytes
        // become a string in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();

    }
}
