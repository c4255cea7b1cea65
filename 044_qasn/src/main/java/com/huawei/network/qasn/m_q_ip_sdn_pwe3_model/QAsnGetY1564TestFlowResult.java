/*
 * Holds one flow's test-result record and converts it to and from an encoded SEQUENCE through the
 * Encoder and Decoder types, with a readable dump for logs. serialize and deserialize walk the
 * same fixed field order: a key structure, a run of octet strings and integers, then three
 * optional trailing elements, each marked by its own implicit tag. The public fields are the only
 * state; deserialize overwrites them in place on whatever instance it is called on, and both print
 * methods and toString render that same state. The copy constructor copies each byte array into a
 * fresh buffer and builds nested objects through their own copy constructors.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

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

public class QAsnGetY1564TestFlowResult implements FStruct {

    /**
     * Created by the no-argument constructor so deserialize can fill it in place; serialize writes
     * it before any other member.
     */
    public QAsnUniResID oFlowKey;
    /**
     * The byte-array fields are written as raw octet strings with no character decoding here, and
     * they start out null from the no-argument constructor.
     */
    public byte[] strTestItem;
    public int iTestStage;
    public byte[] strBeginTime;
    public byte[] strEndTime;
    public int iTestStatus;
    public byte[] strMinIR;
    public byte[] strMaxIR;
    public byte[] strMeanIR;
    public byte[] strMinFtd;
    public byte[] strMaxFtd;
    public byte[] strMeanFtd;
    public byte[] strMinFdv;
    public byte[] strMaxFdv;
    public byte[] strMeanFdv;
    /**
     * Despite the leading i, this is a byte array and travels as an octet string, not an integer.
     */
    public byte[] iFLCount;
    public byte[] strFlr;
    public int iStep;
    public byte[] strColor;
    public int iUnuseTime;
    public int iCycPrecent;
    /**
     * These three fields are optional: null means absent, serialize skips them and print leaves
     * them out.
     */
    public QAsnSingleReturn poResult;
    public QAsnNVSList poExAttrList;
    public byte[] poStrDisorderNum;

    /**
     * Int fields start at -1, and deserialize keeps that value when the decoder returns no
     * integer; byte arrays stay null until the caller or deserialize sets them.
     */
    public QAsnGetY1564TestFlowResult() {
        oFlowKey = new QAsnUniResID();
        iTestStage = -1;
        iTestStatus = -1;
        iStep = -1;
        iUnuseTime = -1;
        iCycPrecent = -1;
        poResult = null;
        poExAttrList = null;
        poStrDisorderNum = null;
    }

    /**
     * Every mandatory byte array in arg must be non-null because its length is read without a
     * check; only the three optional fields are tested for null. Each array gets its own buffer,
     * so later edits to arg's arrays do not show up here.
     */
    public QAsnGetY1564TestFlowResult(QAsnGetY1564TestFlowResult arg) {
        oFlowKey = new QAsnUniResID(arg.oFlowKey);
        strTestItem = new byte[arg.strTestItem.length];
        System.arraycopy(arg.strTestItem, 0, strTestItem, 0, arg.strTestItem.length);
        iTestStage = arg.iTestStage;
        strBeginTime = new byte[arg.strBeginTime.length];
        System.arraycopy(arg.strBeginTime, 0, strBeginTime, 0, arg.strBeginTime.length);
        strEndTime = new byte[arg.strEndTime.length];
        System.arraycopy(arg.strEndTime, 0, strEndTime, 0, arg.strEndTime.length);
        iTestStatus = arg.iTestStatus;
        strMinIR = new byte[arg.strMinIR.length];
        System.arraycopy(arg.strMinIR, 0, strMinIR, 0, arg.strMinIR.length);
        strMaxIR = new byte[arg.strMaxIR.length];
        System.arraycopy(arg.strMaxIR, 0, strMaxIR, 0, arg.strMaxIR.length);
        strMeanIR = new byte[arg.strMeanIR.length];
        System.arraycopy(arg.strMeanIR, 0, strMeanIR, 0, arg.strMeanIR.length);
        strMinFtd = new byte[arg.strMinFtd.length];
        System.arraycopy(arg.strMinFtd, 0, strMinFtd, 0, arg.strMinFtd.length);
        strMaxFtd = new byte[arg.strMaxFtd.length];
        System.arraycopy(arg.strMaxFtd, 0, strMaxFtd, 0, arg.strMaxFtd.length);
        strMeanFtd = new byte[arg.strMeanFtd.length];
        System.arraycopy(arg.strMeanFtd, 0, strMeanFtd, 0, arg.strMeanFtd.length);
        strMinFdv = new byte[arg.strMinFdv.length];
        System.arraycopy(arg.strMinFdv, 0, strMinFdv, 0, arg.strMinFdv.length);
        strMaxFdv = new byte[arg.strMaxFdv.length];
        System.arraycopy(arg.strMaxFdv, 0, strMaxFdv, 0, arg.strMaxFdv.length);
        strMeanFdv = new byte[arg.strMeanFdv.length];
        System.arraycopy(arg.strMeanFdv, 0, strMeanFdv, 0, arg.strMeanFdv.length);
        iFLCount = new byte[arg.iFLCount.length];
        System.arraycopy(arg.iFLCount, 0, iFLCount, 0, arg.iFLCount.length);
        strFlr = new byte[arg.strFlr.length];
        System.arraycopy(arg.strFlr, 0, strFlr, 0, arg.strFlr.length);
        iStep = arg.iStep;
        strColor = new byte[arg.strColor.length];
        System.arraycopy(arg.strColor, 0, strColor, 0, arg.strColor.length);
        iUnuseTime = arg.iUnuseTime;
        iCycPrecent = arg.iCycPrecent;
        // An optional field that is null in arg stays null here, so serialize and print treat it
        // as absent in the copy too.
        if (arg.poResult != null) {
            poResult = new QAsnSingleReturn(arg.poResult);
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poStrDisorderNum != null) {
            poStrDisorderNum = new byte[arg.poStrDisorderNum.length];
            System.arraycopy(arg.poStrDisorderNum, 0, poStrDisorderNum, 0, arg.poStrDisorderNum.length);
        }
    }

    /**
     * The write order is the wire contract: deserialize reads the same fields in the same order,
     * so a field added, removed or moved here must be changed there as well. seq_nr identifies the
     * opened SEQUENCE and is handed back to finishedBy once every member has been written.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oFlowKey.serialize(enc);
        enc.serializeOctetString(strTestItem);
        // Ints are widened to BigInteger, so an unset field is written as the value -1 rather than
        // left out.
        enc.serializeInteger(BigInteger.valueOf(iTestStage));
        enc.serializeOctetString(strBeginTime);
        enc.serializeOctetString(strEndTime);
        enc.serializeInteger(BigInteger.valueOf(iTestStatus));
        enc.serializeOctetString(strMinIR);
        enc.serializeOctetString(strMaxIR);
        enc.serializeOctetString(strMeanIR);
        enc.serializeOctetString(strMinFtd);
        enc.serializeOctetString(strMaxFtd);
        enc.serializeOctetString(strMeanFtd);
        enc.serializeOctetString(strMinFdv);
        enc.serializeOctetString(strMaxFdv);
        enc.serializeOctetString(strMeanFdv);
        enc.serializeOctetString(iFLCount);
        enc.serializeOctetString(strFlr);
        enc.serializeInteger(BigInteger.valueOf(iStep));
        enc.serializeOctetString(strColor);
        enc.serializeInteger(BigInteger.valueOf(iUnuseTime));
        enc.serializeInteger(BigInteger.valueOf(iCycPrecent));
        // An optional element is written only when non-null, with setNextImplicit called
        // immediately before it. The tags (2,0), (2,1) and (2,2) must match the ones deserialize
        // checks, or the element will not be recognised on reading.
        if (poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        if (poStrDisorderNum != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poStrDisorderNum);
        }
        // Closes the SEQUENCE opened at the start, using the same seq_nr.
        enc.finishedBy(seq_nr);
    }

    /**
     * Fields are read in exactly the order serialize writes them and assigned into this instance,
     * replacing earlier values. oFlowKey must already be non-null, which the no-argument
     * constructor ensures.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oFlowKey.deserialize(dec);
        strTestItem = dec.deserializeOctetString();
        // A null integer leaves the field unchanged, so a fresh instance keeps -1. intValue keeps
        // only the low 32 bits: a decoded 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            iTestStage = bi.intValue();
        strBeginTime = dec.deserializeOctetString();
        strEndTime = dec.deserializeOctetString();
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
            iTestStatus = bi1.intValue();
        strMinIR = dec.deserializeOctetString();
        strMaxIR = dec.deserializeOctetString();
        strMeanIR = dec.deserializeOctetString();
        strMinFtd = dec.deserializeOctetString();
        strMaxFtd = dec.deserializeOctetString();
        strMeanFtd = dec.deserializeOctetString();
        strMinFdv = dec.deserializeOctetString();
        strMaxFdv = dec.deserializeOctetString();
        strMeanFdv = dec.deserializeOctetString();
        iFLCount = dec.deserializeOctetString();
        strFlr = dec.deserializeOctetString();
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2)
            iStep = bi2.intValue();
        strColor = dec.deserializeOctetString();
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3)
            iUnuseTime = bi3.intValue();
        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4)
            iCycPrecent = bi4.intValue();
        // An optional element is read only when isNextOptional reports false for its tag; that tag
        // is then set as implicit before the nested read. Otherwise the field keeps its current
        // value, which is null on a fresh instance but may be stale on a reused one.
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
        // Unlike the two nested structures, this optional value is read directly as an octet
        // string under tag (2,2).
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poStrDisorderNum = dec.deserializeOctetString();
        }
        // Ends the SEQUENCE opened by deserializeSequence, matched through seq_nr.
        dec.finishedBy(seq_nr);
    }

    /**
     * The header line has no leading spaces because the caller has already printed "name = " on
     * that line. Each field then gets its own line, indented by indent + 2 spaces and ending with
     * a comma, and nested print calls receive indent + 2 so deeper levels shift right. For
     * example, at indent 0 each field starts after 2 spaces and the closing brace sits at column
     * 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oFlowKey = ");
        oFlowKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTestItem = ");
        os.print(FStruFormat.convertToString(strTestItem));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTestStage = ");
        os.print(iTestStage);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strBeginTime = ");
        os.print(FStruFormat.convertToString(strBeginTime));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strEndTime = ");
        os.print(FStruFormat.convertToString(strEndTime));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTestStatus = ");
        os.print(iTestStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strMinIR = ");
        os.print(FStruFormat.convertToString(strMinIR));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strMaxIR = ");
        os.print(FStruFormat.convertToString(strMaxIR));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strMeanIR = ");
        os.print(FStruFormat.convertToString(strMeanIR));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strMinFtd = ");
        os.print(FStruFormat.convertToString(strMinFtd));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strMaxFtd = ");
        os.print(FStruFormat.convertToString(strMaxFtd));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strMeanFtd = ");
        os.print(FStruFormat.convertToString(strMeanFtd));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strMinFdv = ");
        os.print(FStruFormat.convertToString(strMinFdv));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strMaxFdv = ");
        os.print(FStruFormat.convertToString(strMaxFdv));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strMeanFdv = ");
        os.print(FStruFormat.convertToString(strMeanFdv));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iFLCount = ");
        os.print(FStruFormat.convertToString(iFLCount));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strFlr = ");
        os.print(FStruFormat.convertToString(strFlr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iStep = ");
        os.print(iStep);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strColor = ");
        os.print(FStruFormat.convertToString(strColor));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUnuseTime = ");
        os.print(iUnuseTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iCycPrecent = ");
        os.print(iCycPrecent);
        os.println(',');
        // Optional fields print only when non-null. poStrDisorderNum's line has no comma, so when
        // it is absent the last printed line still ends with ','.
        if (poResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent + 2);
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poStrDisorderNum != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poStrDisorderNum = ");
            os.print(FStruFormat.convertToString(poStrDisorderNum));
            os.println();
        }
        // The closing brace gets indent spaces and no newline, so a parent printer can append ','
        // straight after it.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level form, starting at indent 0.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print's output into a memory buffer. Closing ps flushes it before the bytes are
     * read, and ByteArrayOutputStream.toString() decodes them with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
