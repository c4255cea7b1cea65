/*
 * Holds one test case record and converts it to and from a tagged sequence through an Encoder and
 * a Decoder. Five fields are always written in fixed order: the test case key, the name bytes,
 * oSapKey, iRole and the flow list. Eleven nullable fields follow, each written only when non-null
 * and marked with its own tag, numbered 0 to 10. deserialize must read the fields in exactly the
 * order serialize writes them. print renders the same field order as indented text, and toString
 * captures that text in a string.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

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

/**
 * Instances are mutable with public fields. The no-arg constructor gives empty key and flow
 * objects and leaves strTestCaseName null until a caller assigns it or deserialize fills it.
 */
public class QAsnY1564TestCase implements FStruct {
    public QAsnUniResID oTestCaseKey = new QAsnUniResID();
    public byte[] strTestCaseName;
    public QAsnUniResID oSapKey = new QAsnUniResID();
    public int iRole;
    public QAsnY1564FlowList lstFlow = new QAsnY1564FlowList();
    /**
     * From here on every field is optional: null means absent, and serialize then omits it.
     */
    public QAsnSingleReturn poResult;
    public Integer poStatus;
    public byte[] poStartTime;
    public byte[] poTestRemainingTime;
    public Integer poPrecent;
    public Integer poTestNo;
    public QAsnY1564TestCasePara poTestPara;
    public Integer poOperMask;
    public QAsnNVSList poExAttrList;
    public QAsnUniResID poServiceKey;
    public Integer poServiceLayer;

    /**
     * iRole starts at -1 and keeps that value after deserialize if the decoder returns no integer
     * for it.
     */
    public QAsnY1564TestCase() {
        this.poResult = null;
        this.poStatus = null;
        this.poStartTime = null;
        this.poTestRemainingTime = null;
        this.poPrecent = null;
        this.poTestNo = null;
        this.poTestPara = null;
        this.poOperMask = null;
        this.poExAttrList = null;
        this.poServiceKey = null;
        this.poServiceLayer = null;
        this.iRole = -1;
    }

    /**
     * Copy constructor: byte arrays are duplicated with arraycopy, and object-valued fields go
     * through their own types' copy constructors. Integer values are shared, which needs no copy
     * because Integer is immutable.
     */
    public QAsnY1564TestCase(QAsnY1564TestCase arg) {
        this.poResult = null;
        this.poStatus = null;
        this.poStartTime = null;
        this.poTestRemainingTime = null;
        this.poPrecent = null;
        this.poTestNo = null;
        this.poTestPara = null;
        this.poOperMask = null;
        this.poExAttrList = null;
        this.poServiceKey = null;
        this.poServiceLayer = null;
        this.oTestCaseKey = new QAsnUniResID(arg.oTestCaseKey);
        // arg.strTestCaseName must be non-null here, because its length is read without a check,
        // unlike the optional byte arrays below.
        this.strTestCaseName = new byte[arg.strTestCaseName.length];
        System.arraycopy(arg.strTestCaseName, 0, this.strTestCaseName, 0, arg.strTestCaseName.length);
        this.oSapKey = new QAsnUniResID(arg.oSapKey);
        this.iRole = arg.iRole;
        this.lstFlow = new QAsnY1564FlowList(arg.lstFlow);
        // Optional fields stay null on the copy whenever they are null on arg.
        if (arg.poResult != null) {
            this.poResult = new QAsnSingleReturn(arg.poResult);
        }

        if (arg.poStatus != null) {
            this.poStatus = arg.poStatus;
        }

        if (arg.poStartTime != null) {
            this.poStartTime = new byte[arg.poStartTime.length];
            System.arraycopy(arg.poStartTime, 0, this.poStartTime, 0, arg.poStartTime.length);
        }

        if (arg.poTestRemainingTime != null) {
            this.poTestRemainingTime = new byte[arg.poTestRemainingTime.length];
            System.arraycopy(arg.poTestRemainingTime, 0, this.poTestRemainingTime, 0, arg.poTestRemainingTime.length);
        }

        if (arg.poPrecent != null) {
            this.poPrecent = arg.poPrecent;
        }

        if (arg.poTestNo != null) {
            this.poTestNo = arg.poTestNo;
        }

        if (arg.poTestPara != null) {
            this.poTestPara = new QAsnY1564TestCasePara(arg.poTestPara);
        }

        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }

        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        if (arg.poServiceKey != null) {
            this.poServiceKey = new QAsnUniResID(arg.poServiceKey);
        }

        if (arg.poServiceLayer != null) {
            this.poServiceLayer = arg.poServiceLayer;
        }

    }

    /**
     * Writes the mandatory fields in declaration order, then each non-null optional field, each
     * preceded by setNextImplicit with its own tag. The tag numbers 0 to 10 must stay in ascending
     * order and match those in deserialize, or deserialize would misread the data.
     */
    public void serialize(Encoder enc) throws FStruException {
        // serializeSequence returns a handle that finishedBy closes at the end; every nested
        // serialize call is written inside this sequence.
        int seq_nr = enc.serializeSequence();
        this.oTestCaseKey.serialize(enc);
        enc.serializeOctetString(this.strTestCaseName);
        this.oSapKey.serialize(enc);
        // iRole is widened to long for BigInteger, so the default -1 is written as a negative
        // integer.
        enc.serializeInteger(BigInteger.valueOf((long)this.iRole));
        this.lstFlow.serialize(enc);
        // The tag is set right before the value it marks, so the decoder can find that value with
        // isNextOptional on the same tag.
        if (this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poResult.serialize(enc);
        }

        if (this.poStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf((long)this.poStatus));
        }

        if (this.poStartTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.poStartTime);
        }

        if (this.poTestRemainingTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.poTestRemainingTime);
        }

        if (this.poPrecent != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf((long)this.poPrecent));
        }

        if (this.poTestNo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf((long)this.poTestNo));
        }

        if (this.poTestPara != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.poTestPara.serialize(enc);
        }

        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf((long)this.poOperMask));
        }

        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            this.poExAttrList.serialize(enc);
        }

        if (this.poServiceKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            this.poServiceKey.serialize(enc);
        }

        if (this.poServiceLayer != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(BigInteger.valueOf((long)this.poServiceLayer));
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in exactly the order serialize writes them. The mandatory nested objects are
     * filled in place, so the instance's existing key and list objects are reused. An optional
     * field is created and read only when isNextOptional returns false for its tag. Otherwise the
     * field keeps its current value, which is null on a new instance.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.oTestCaseKey.deserialize(dec);
        this.strTestCaseName = dec.deserializeOctetString();
        this.oSapKey.deserialize(dec);
        // If the decoder returns null, iRole is left as it was, for example -1 on a fresh
        // instance.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.iRole = bi.intValue();
        }

        this.lstFlow.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poResult.deserialize(dec);
        }

        // poStatus is preset to 0, so a present tag whose integer decodes to null still yields 0
        // rather than null; every optional integer below uses the same pattern.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                // intValue keeps only the low 32 bits, so a wider value wraps: 4294967301 (2^32 +
                // 5) would become 5.
                this.poStatus = bi1.intValue();
            }
        }

        // Byte-array fields need no preset, because the result of deserializeOctetString is stored
        // directly.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poStartTime = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poTestRemainingTime = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poPrecent = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poPrecent = bi1.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poTestNo = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poTestNo = bi1.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.poTestPara = new QAsnY1564TestCasePara();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poTestPara.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poOperMask = bi1.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.poExAttrList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.poServiceKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.poServiceKey.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            this.poServiceLayer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poServiceLayer = bi1.intValue();
            }
        }

        // Closes the sequence opened at the top; its boolean result is ignored here, unlike in the
        // list's read loop.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a brace-delimited block with one field per line, indented by indent + 2. The opening
     * brace gets no leading spaces because the caller has already written the field name. The
     * closing brace gets indent spaces and no newline, so the caller can append a comma. Nested
     * objects receive indent + 2: at indent 0, fields sit at 2 spaces and nested fields at 4.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("oTestCaseKey = ");
        this.oTestCaseKey.print(os, indent + 2);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strTestCaseName = ");
        os.print(FStruFormat.convertToString(this.strTestCaseName));
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("oSapKey = ");
        this.oSapKey.print(os, indent + 2);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iRole = ");
        os.print((long)this.iRole);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("lstFlow = ");
        this.lstFlow.print(os, indent + 2);
        os.println(',');
        // Optional fields are printed only when non-null, in the same order as their tags.
        if (this.poResult != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }

        if (this.poStatus != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poStatus = ");
            os.print(this.poStatus.toString());
            os.println(',');
        }

        if (this.poStartTime != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poStartTime = ");
            os.print(FStruFormat.convertToString(this.poStartTime));
            os.println(',');
        }

        if (this.poTestRemainingTime != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poTestRemainingTime = ");
            os.print(FStruFormat.convertToString(this.poTestRemainingTime));
            os.println(',');
        }

        if (this.poPrecent != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poPrecent = ");
            os.print(this.poPrecent.toString());
            os.println(',');
        }

        if (this.poTestNo != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poTestNo = ");
            os.print(this.poTestNo.toString());
            os.println(',');
        }

        if (this.poTestPara != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poTestPara = ");
            this.poTestPara.print(os, indent + 2);
            os.println(',');
        }

        if (this.poOperMask != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }

        if (this.poExAttrList != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (this.poServiceKey != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poServiceKey = ");
            this.poServiceKey.print(os, indent + 2);
            os.println(',');
        }

        if (this.poServiceLayer != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poServiceLayer = ");
            os.print(this.poServiceLayer.toString());
            // Only poServiceLayer ends with a bare newline; every other field line ends with a
            // comma, so when poServiceLayer is null the last printed line still carries a comma.
            os.println();
        }

        // The closing brace lines up with the caller's indent, not with the fields.
        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders print(os) output into memory. Closing the PrintStream flushes it before the bytes
     * become a string in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
