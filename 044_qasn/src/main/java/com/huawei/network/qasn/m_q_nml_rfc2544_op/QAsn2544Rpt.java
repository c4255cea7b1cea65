/*
 * Carries one report for a test case: the case key, a finish flag, the source and sink keys, and
 * up to five optional members, three of which are result lists. serialize writes the four
 * mandatory members in a fixed order, then each non-null optional member under its own implicit
 * tag, (2, 0) through (2, 4). deserialize reads them back in that same order and builds an
 * optional member only when its tag check reports it present. print and toString render the report
 * as indented text, and the copy constructor rebuilds every member the source holds.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544DelayResultList;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544LossResultList;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TMResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsn2544Rpt implements FStruct {
    // 测试用例主键
    public QAsnUniResID oCaseKey;

    // 测试结束标记
    public int iIsFinish;

    // 源SAP
    public QAsnUniResID oSrcSapKey;

    // 宿SAP
    public QAsnUniResID oSinkSapKey;

    // TM测试结果
    public QAsn2544TMResultList poLstTMResult;

    // LM测试结果
    public QAsn2544LossResultList poLstLMResult;

    // DM测试结果
    public QAsn2544DelayResultList poLstDMResult;

    /**
     * Optional, null after the no-argument constructor and sent only when set.
     */
    public QAsnSingleReturn oReturn;

    // 扩展字段
    public QAsnNVSList poExAttrList;

    /**
     * iIsFinish starts at -1, so a report whose integer is missing on input keeps -1. The three
     * keys are created empty because serialize and print use them without a null check. Every
     * optional member starts null and is left out of the encoding.
     */
    public QAsn2544Rpt() {
        // 测试用例主键
        oCaseKey = new QAsnUniResID();

        // 测试结束标记
        iIsFinish = -1;

        // 源SAP
        oSrcSapKey = new QAsnUniResID();

        // 宿SAP
        oSinkSapKey = new QAsnUniResID();

        // 扩展字段
        poExAttrList = null;

        poLstTMResult = null;

        poLstLMResult = null;

        poLstDMResult = null;

        oReturn = null;
    }

    /**
     * Null optional members in the source stay null in the copy. Each key and each present member
     * is rebuilt through its own copy constructor.
     */
    public QAsn2544Rpt(QAsn2544Rpt arg) {
        // 测试用例主键
        oCaseKey = new QAsnUniResID(arg.oCaseKey);

        // 测试结束标记
        iIsFinish = arg.iIsFinish;

        // 源SAP
        oSrcSapKey = new QAsnUniResID(arg.oSrcSapKey);

        // 宿SAP
        oSinkSapKey = new QAsnUniResID(arg.oSinkSapKey);

        if (arg.poLstTMResult != null) {
            poLstTMResult = new QAsn2544TMResultList(arg.poLstTMResult);
        }

        if (arg.poLstLMResult != null) {
            poLstLMResult = new QAsn2544LossResultList(arg.poLstLMResult);
        }

        if (arg.poLstDMResult != null) {
            poLstDMResult = new QAsn2544DelayResultList(arg.poLstDMResult);
        }

        if (arg.oReturn != null) {
            oReturn = new QAsnSingleReturn(arg.oReturn);
        }
        // 扩展字段
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * Tags are numbered by position in this class, not by member type. Skipping a null member does
     * not shift the tags of later members, so the decoder can tell which ones arrived. For
     * example, with only oReturn set, the single optional element still carries (2, 3).
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oCaseKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iIsFinish));
        oSrcSapKey.serialize(enc);
        oSinkSapKey.serialize(enc);

        if (poLstTMResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poLstTMResult.serialize(enc);
        }
        if (poLstLMResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poLstLMResult.serialize(enc);
        }
        if (poLstDMResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poLstDMResult.serialize(enc);
        }

        if (oReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            oReturn.serialize(enc);
        }

        // 扩展字段
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poExAttrList.serialize(enc);
        }
        // Closes the sequence by the number that serializeSequence returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oCaseKey.deserialize(dec);
        // A missing integer keeps the prior value, and intValue keeps only the low 32 bits of a
        // larger one.
        BigInteger isFinish = dec.deserializeInteger();
        if (null != isFinish) {
            iIsFinish = isFinish.intValue();
        }
        oSrcSapKey.deserialize(dec);
        oSinkSapKey.deserialize(dec);
        // The optional checks run in tag order, matching serialize. A member whose check reports
        // it absent is left as it was, so reusing one object for several decodes can carry an old
        // list over.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poLstTMResult = new QAsn2544TMResultList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poLstTMResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poLstLMResult = new QAsn2544LossResultList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poLstLMResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poLstDMResult = new QAsn2544DelayResultList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poLstDMResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            oReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            oReturn.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines follow the shared layout: indent + 2 spaces, and a trailing comma on every line
     * except poExAttrList. Present optional members follow the keys in tag order.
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
        os.print("iIsFinish = ");
        os.print(iIsFinish);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oSrcSapKey = ");
        oSrcSapKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oSinkSapKey = ");
        oSinkSapKey.print(os, indent + 2);
        os.println(',');
        if (poLstTMResult != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLstTMResult = ");
            poLstTMResult.print(os, indent + 2);
            os.println(',');
        }

        if (poLstLMResult != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLstLMResult = ");
            poLstLMResult.print(os, indent + 2);
            os.println(',');
        }

        if (poLstDMResult != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLstDMResult = ");
            poLstDMResult.print(os, indent + 2);
            os.println(',');
        }

        if (oReturn != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oReturn = ");
            oReturn.print(os, indent + 2);
            os.println(',');
        }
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps, 0);
        ps.close();
        return baos.toString();
    }
}
