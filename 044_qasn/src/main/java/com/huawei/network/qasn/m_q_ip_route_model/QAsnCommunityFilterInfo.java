/*
 * Models a SEQUENCE with two mandatory integers, iType and iMatchType, and ten optional members,
 * and converts it to and from the Encoder/Decoder wire form. serialize writes iType, then the
 * optionals tagged 0 to 2, then iMatchType, then the optionals tagged 3 to 9. Each optional goes
 * under an implicit tag from buildTag(2, n) and only when it is non-null. deserialize reads in
 * exactly that order, so the untagged iMatchType sits between tags 2 and 3, and moving any step in
 * either method breaks round-tripping. print renders the same order as indented text, and toString
 * captures it.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCommunityFilterInfo implements FStruct {
    /**
     * Mandatory field; -1 is the unset default and is encoded and printed like any other value.
     */
    public int iType = -1;
    public byte[] cmntyNameOrNum = null;
    public Integer iNoIndex = null;
    public byte[] iIndex = null;
    /**
     * Mandatory like iType, with the same -1 default, but placed mid-sequence after iIndex.
     */
    public int iMatchType = -1;
    public byte[] strRegExpression = null;
    public Integer iNoExportSubconfed = null;
    public Integer iNoAdvertise = null;
    public Integer iNoExport = null;
    public QAsnNVSList poExAttrList = null;
    public Integer isInternetStrictMatch = null;
    /**
     * Unlike the other numeric optionals, this keeps the full BigInteger, so values wider than 32
     * bits go through encoding and decoding without truncation.
     */
    public BigInteger poOperMask = null;

    public QAsnCommunityFilterInfo() {
    }

    /**
     * Byte arrays are copied into fresh arrays and poExAttrList goes through its own copy
     * constructor. The Integer members and poOperMask are shared, which is harmless since Integer
     * and BigInteger are immutable.
     */
    public QAsnCommunityFilterInfo(QAsnCommunityFilterInfo arg) {
        iType = arg.iType;
        if (arg.cmntyNameOrNum != null) {
            cmntyNameOrNum = new byte[arg.cmntyNameOrNum.length];
            System.arraycopy(arg.cmntyNameOrNum, 0, cmntyNameOrNum, 0, arg.cmntyNameOrNum.length);
        }
        if (arg.iNoIndex != null) {
            iNoIndex = arg.iNoIndex;
        }
        if (arg.iIndex != null) {
            iIndex = new byte[arg.iIndex.length];
            System.arraycopy(arg.iIndex, 0, iIndex, 0, arg.iIndex.length);
        }
        iMatchType = arg.iMatchType;
        if (arg.strRegExpression != null) {
            strRegExpression = new byte[arg.strRegExpression.length];
            System.arraycopy(arg.strRegExpression, 0, strRegExpression, 0, arg.strRegExpression.length);
        }
        if (arg.iNoExportSubconfed != null) {
            iNoExportSubconfed = arg.iNoExportSubconfed;
        }
        if (arg.iNoAdvertise != null) {
            iNoAdvertise = arg.iNoAdvertise;
        }
        if (arg.iNoExport != null) {
            iNoExport = arg.iNoExport;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.isInternetStrictMatch != null) {
            isInternetStrictMatch = arg.isInternetStrictMatch;
        }
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        // iType is written first with no implicit tag, matching the first untagged read in
        // deserialize.
        enc.serializeInteger(BigInteger.valueOf(iType));
        if (cmntyNameOrNum != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(cmntyNameOrNum);
        }
        if (iNoIndex != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // Integer members are widened to BigInteger for the encoder, while poOperMask below is
            // passed as is.
            enc.serializeInteger(BigInteger.valueOf(iNoIndex.intValue()));
        }
        if (iIndex != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(iIndex);
        }
        // iMatchType always comes after the tag 2 field and before tag 3, even when the optionals
        // around it are null.
        enc.serializeInteger(BigInteger.valueOf(iMatchType));
        if (strRegExpression != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(strRegExpression);
        }
        if (iNoExportSubconfed != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(iNoExportSubconfed.intValue()));
        }
        if (iNoAdvertise != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(iNoAdvertise.intValue()));
        }
        if (iNoExport != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(iNoExport.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poExAttrList.serialize(enc);
        }
        if (isInternetStrictMatch != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(isInternetStrictMatch.intValue()));
        }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(poOperMask);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves iType unchanged, which is -1 on a new object. intValue keeps only
        // the low 32 bits, so a wire value of 2^32 + 7 becomes 7.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            iType = bi.intValue();
        }
        // Each optional is decoded only when isNextOptional returns false for its tag. A skipped
        // optional keeps whatever value it held, so decoding into a reused object can keep stale
        // data.
        if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            cmntyNameOrNum = dec.deserializeOctetString();
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
            // Preset to 0 so that a present field whose integer decodes as null ends up as 0
            // rather than null; the other Integer optionals below use the same pattern.
            iNoIndex = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                iNoIndex = bi1.intValue();
            }
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 2)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            iIndex = dec.deserializeOctetString();
        }
        // iMatchType is read untagged here, after the tag 2 check, mirroring serialize. A null
        // result keeps its current value.
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            iMatchType = bi1.intValue();
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 3)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            strRegExpression = dec.deserializeOctetString();
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 4)))) {
            iNoExportSubconfed = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                iNoExportSubconfed = bi2.intValue();
            }
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 5)))) {
            iNoAdvertise = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                iNoAdvertise = bi2.intValue();
            }
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 6)))) {
            iNoExport = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                iNoExport = bi2.intValue();
            }
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 7)))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poExAttrList.deserialize(dec);
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 8)))) {
            isInternetStrictMatch = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                isInternetStrictMatch = bi2.intValue();
            }
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 9)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            // There is no preset here, so if the decoder returns null, poOperMask stays null even
            // though the field was present, and print then skips it.
            poOperMask = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints '{ -- SEQUENCE --', then iType and iMatchType every time plus each non-null optional
     * in encoding order, one name = value per line at indent + 2. It ends with the closing brace
     * at indent and no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iType = ");
        os.print(iType);
        os.println(',');
        if (cmntyNameOrNum != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("cmntyNameOrNum = ");
            os.print(FStruFormat.convertToString(cmntyNameOrNum));
            os.println(',');
        }
        if (iNoIndex != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iNoIndex = ");
            os.print(iNoIndex.toString());
            os.println(',');
        }
        if (iIndex != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iIndex = ");
            os.print(FStruFormat.convertToString(iIndex));
            os.println(',');
        }
        // Example: with indent 0, iType 1, iMatchType 2 and every optional null, the output is the
        // header line, '  iType = 1,', '  iMatchType = 2,' and '}'.
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iMatchType = ");
        os.print(iMatchType);
        os.println(',');
        if (strRegExpression != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("strRegExpression = ");
            os.print(FStruFormat.convertToString(strRegExpression));
            os.println(',');
        }
        if (iNoExportSubconfed != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iNoExportSubconfed = ");
            os.print(iNoExportSubconfed.toString());
            os.println(',');
        }
        if (iNoAdvertise != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iNoAdvertise = ");
            os.print(iNoAdvertise.toString());
            os.println(',');
        }
        if (iNoExport != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iNoExport = ");
            os.print(iNoExport.toString());
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            // The nested list indents its own elements two columns deeper than this field and ends
            // with its brace, after which the comma is added here.
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (isInternetStrictMatch != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("isInternetStrictMatch = ");
            os.print(isInternetStrictMatch.toString());
            os.println(',');
        }
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            // poOperMask is the only member printed without a trailing comma, so when it is null
            // the last line shown still ends with one.
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print output in memory. Closing the PrintStream flushes it before the bytes are
     * turned into a string with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
