/*
 * Holds one loopback test record: a key plus fifteen optional fields. It converts the record to
 * and from the encoder's sequence format and prints it as text. serialize and deserialize walk the
 * fields in the same fixed order. The key comes first with no tag, then each optional field under
 * tag (2, n), where n runs from 0 to 14 in declaration order. A null field counts as absent:
 * serialize skips it, print omits it and the copy constructor leaves it null. A new field must go
 * in at the same position in serialize, deserialize, print and the copy constructor, or encoded
 * data stops matching.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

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
 * Callers read and write the fields directly because they are public. Boxed types let null stand
 * for a field that is not on the wire.
 */
public class QAsnEthSvcOAMLBInfo implements FStruct {
    /**
     * The mandatory key is always encoded first. deserialize fills this existing object in place
     * rather than replacing it.
     */
    public QAsnEthSvcOAMLBKeyInfo oKey = new QAsnEthSvcOAMLBKeyInfo();
    /**
     * Null by default, and null marks the field as absent in every method below.
     */
    public Integer poSendPackageNumber = null;
    public Integer poSendPackageLength = null;
    public Integer poSendPackagePriority = null;
    public QAsnUniResID pooutInterface = null;
    public Integer poMaxTTL = null;
    public Integer poTimeOut = null;
    public byte[] postrDescInfo = null;
    public Integer poDot1qVlan = null;
    public Integer poPEVlan = null;
    public Integer poCEVlan = null;
    public byte[] potestCaseFlag = null;
    public QAsnSingleReturn poReturn = null;
    public Integer poTestCaseID = null;
    public Integer poLoopbackTimeOut = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnEthSvcOAMLBInfo() {
    }

    /**
     * Byte arrays get fresh copies, so later writes to the source arrays do not show up here.
     * Nested objects go through their own copy constructors, and Integer fields share the boxed
     * value, which is immutable. Passing null throws NullPointerException at the first read of
     * arg.oKey.
     */
    public QAsnEthSvcOAMLBInfo(QAsnEthSvcOAMLBInfo arg) {
        this.oKey = new QAsnEthSvcOAMLBKeyInfo(arg.oKey);
        if (arg.poSendPackageNumber != null) {
            this.poSendPackageNumber = arg.poSendPackageNumber;
        }
        if (arg.poSendPackageLength != null) {
            this.poSendPackageLength = arg.poSendPackageLength;
        }
        if (arg.poSendPackagePriority != null) {
            this.poSendPackagePriority = arg.poSendPackagePriority;
        }
        if (arg.pooutInterface != null) {
            this.pooutInterface = new QAsnUniResID(arg.pooutInterface);
        }
        if (arg.poMaxTTL != null) {
            this.poMaxTTL = arg.poMaxTTL;
        }
        if (arg.poTimeOut != null) {
            this.poTimeOut = arg.poTimeOut;
        }
        if (arg.postrDescInfo != null) {
            // The new array is sized to the source, so the two records never share byte storage.
            this.postrDescInfo = new byte[arg.postrDescInfo.length];
            System.arraycopy(arg.postrDescInfo, 0, this.postrDescInfo, 0, arg.postrDescInfo.length);
        }
        if (arg.poDot1qVlan != null) {
            this.poDot1qVlan = arg.poDot1qVlan;
        }
        if (arg.poPEVlan != null) {
            this.poPEVlan = arg.poPEVlan;
        }
        if (arg.poCEVlan != null) {
            this.poCEVlan = arg.poCEVlan;
        }
        if (arg.potestCaseFlag != null) {
            this.potestCaseFlag = new byte[arg.potestCaseFlag.length];
            System.arraycopy(arg.potestCaseFlag, 0, this.potestCaseFlag, 0, arg.potestCaseFlag.length);
        }
        if (arg.poReturn != null) {
            this.poReturn = new QAsnSingleReturn(arg.poReturn);
        }
        if (arg.poTestCaseID != null) {
            this.poTestCaseID = arg.poTestCaseID;
        }
        if (arg.poLoopbackTimeOut != null) {
            this.poLoopbackTimeOut = arg.poLoopbackTimeOut;
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * Opens a sequence and closes it with finishedBy, using the number serializeSequence returned,
     * so every write between them lands inside that sequence. Each setNextImplicit call sits
     * directly before the write it tags.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The key is written untagged and unconditionally, so oKey must not be null here.
        this.oKey.serialize(enc);
        if (this.poSendPackageNumber != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The value is widened through BigInteger. For example, 100 is written as the integer
            // 100, and negative values keep their sign.
            enc.serializeInteger(BigInteger.valueOf(this.poSendPackageNumber.intValue()));
        }
        if (this.poSendPackageLength != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poSendPackageLength.intValue()));
        }
        if (this.poSendPackagePriority != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poSendPackagePriority.intValue()));
        }
        if (this.pooutInterface != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.pooutInterface.serialize(enc);
        }
        if (this.poMaxTTL != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poMaxTTL.intValue()));
        }
        if (this.poTimeOut != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(this.poTimeOut.intValue()));
        }
        // An empty array is not null, so it is still encoded as a present, zero-length octet
        // string.
        if (this.postrDescInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(this.postrDescInfo);
        }
        if (this.poDot1qVlan != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(this.poDot1qVlan.intValue()));
        }
        if (this.poPEVlan != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(this.poPEVlan.intValue()));
        }
        if (this.poCEVlan != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(this.poCEVlan.intValue()));
        }
        if (this.potestCaseFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(this.potestCaseFlag);
        }
        if (this.poReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            this.poReturn.serialize(enc);
        }
        if (this.poTestCaseID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(BigInteger.valueOf(this.poTestCaseID.intValue()));
        }
        if (this.poLoopbackTimeOut != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(BigInteger.valueOf(this.poLoopbackTimeOut.intValue()));
        }
        // 14 is the highest tag. A new optional field would take 15 and must be read at the same
        // point in deserialize.
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in exactly the order serialize wrote them. For each optional tag,
     * isNextOptional is checked first, and the field is read only when it returns false. A field
     * whose tag is not read keeps whatever value it already had, so reusing an instance can carry
     * over values from an earlier decode.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The key is read into the existing oKey object with no presence check.
        this.oKey.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 before the read means a null result from deserializeInteger still leaves
            // the field non-null. A present but empty integer therefore decodes as 0, not as
            // absent.
            this.poSendPackageNumber = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5)
                // becomes 5.
                this.poSendPackageNumber = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poSendPackageLength = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                this.poSendPackageLength = bi2.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poSendPackagePriority = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi3 = dec.deserializeInteger();
            if (null != bi3) {
                this.poSendPackagePriority = bi3.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // A fresh object is made before reading, so a present tag always replaces any earlier
            // value.
            this.pooutInterface = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.pooutInterface.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poMaxTTL = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi4 = dec.deserializeInteger();
            if (null != bi4) {
                this.poMaxTTL = bi4.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poTimeOut = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5) {
                this.poTimeOut = bi5.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            // No default is set for octet strings; the field takes whatever deserializeOctetString
            // returns.
            this.postrDescInfo = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.poDot1qVlan = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger bi6 = dec.deserializeInteger();
            if (null != bi6) {
                this.poDot1qVlan = bi6.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.poPEVlan = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi7 = dec.deserializeInteger();
            if (null != bi7) {
                this.poPEVlan = bi7.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.poCEVlan = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8) {
                this.poCEVlan = bi8.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.potestCaseFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            this.poReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            this.poReturn.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            this.poTestCaseID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            BigInteger bi9 = dec.deserializeInteger();
            if (null != bi9) {
                this.poTestCaseID = bi9.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            this.poLoopbackTimeOut = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            BigInteger bi10 = dec.deserializeInteger();
            if (null != bi10) {
                this.poLoopbackTimeOut = bi10.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            this.poExAttrList.deserialize(dec);
        }
        // Pairs with deserializeSequence above and must come after the last optional field.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening line, then one line per present field indented by indent + 2. The closing
     * brace goes at indent with no newline after it, so the caller decides what follows. Nested
     * objects get indent + 2, which lines up their closing brace with the field name.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oKey = ");
        // oKey prints unconditionally, as it is the mandatory first field.
        this.oKey.print(os, indent + 2);
        os.println(',');
        if (this.poSendPackageNumber != null) {
            for (int ii2 = 0; ii2 < indent + 2; ii2++) {
                os.print(' ');
            }
            os.print("poSendPackageNumber = ");
            os.print(this.poSendPackageNumber.toString());
            os.println(',');
        }
        if (this.poSendPackageLength != null) {
            for (int ii3 = 0; ii3 < indent + 2; ii3++) {
                os.print(' ');
            }
            os.print("poSendPackageLength = ");
            os.print(this.poSendPackageLength.toString());
            os.println(',');
        }
        if (this.poSendPackagePriority != null) {
            for (int ii4 = 0; ii4 < indent + 2; ii4++) {
                os.print(' ');
            }
            os.print("poSendPackagePriority = ");
            os.print(this.poSendPackagePriority.toString());
            os.println(',');
        }
        if (this.pooutInterface != null) {
            for (int ii5 = 0; ii5 < indent + 2; ii5++) {
                os.print(' ');
            }
            os.print("pooutInterface = ");
            this.pooutInterface.print(os, indent + 2);
            os.println(',');
        }
        if (this.poMaxTTL != null) {
            for (int ii6 = 0; ii6 < indent + 2; ii6++) {
                os.print(' ');
            }
            os.print("poMaxTTL = ");
            os.print(this.poMaxTTL.toString());
            os.println(',');
        }
        if (this.poTimeOut != null) {
            for (int ii7 = 0; ii7 < indent + 2; ii7++) {
                os.print(' ');
            }
            os.print("poTimeOut = ");
            os.print(this.poTimeOut.toString());
            os.println(',');
        }
        if (this.postrDescInfo != null) {
            for (int ii8 = 0; ii8 < indent + 2; ii8++) {
                os.print(' ');
            }
            os.print("postrDescInfo = ");
            // Byte arrays are printed through FStruFormat.convertToString rather than as raw
            // bytes.
            os.print(FStruFormat.convertToString(this.postrDescInfo));
            os.println(',');
        }
        if (this.poDot1qVlan != null) {
            for (int ii9 = 0; ii9 < indent + 2; ii9++) {
                os.print(' ');
            }
            os.print("poDot1qVlan = ");
            os.print(this.poDot1qVlan.toString());
            os.println(',');
        }
        if (this.poPEVlan != null) {
            for (int ii10 = 0; ii10 < indent + 2; ii10++) {
                os.print(' ');
            }
            os.print("poPEVlan = ");
            os.print(this.poPEVlan.toString());
            os.println(',');
        }
        if (this.poCEVlan != null) {
            for (int ii11 = 0; ii11 < indent + 2; ii11++) {
                os.print(' ');
            }
            os.print("poCEVlan = ");
            os.print(this.poCEVlan.toString());
            os.println(',');
        }
        if (this.potestCaseFlag != null) {
            for (int ii12 = 0; ii12 < indent + 2; ii12++) {
                os.print(' ');
            }
            os.print("potestCaseFlag = ");
            os.print(FStruFormat.convertToString(this.potestCaseFlag));
            os.println(',');
        }
        if (this.poReturn != null) {
            for (int ii13 = 0; ii13 < indent + 2; ii13++) {
                os.print(' ');
            }
            os.print("poReturn = ");
            this.poReturn.print(os, indent + 2);
            os.println(',');
        }
        if (this.poTestCaseID != null) {
            for (int ii14 = 0; ii14 < indent + 2; ii14++) {
                os.print(' ');
            }
            os.print("poTestCaseID = ");
            os.print(this.poTestCaseID.toString());
            os.println(',');
        }
        if (this.poLoopbackTimeOut != null) {
            for (int ii15 = 0; ii15 < indent + 2; ii15++) {
                os.print(' ');
            }
            os.print("poLoopbackTimeOut = ");
            os.print(this.poLoopbackTimeOut.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii16 = 0; ii16 < indent + 2; ii16++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            // Ends the line without a comma, unlike the other fields.
            os.println();
        }
        for (int ii17 = 0; ii17 < indent; ii17++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level form with no indentation.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Captures print output in memory. close flushes the PrintStream before the bytes are
        // read, and baos.toString decodes them with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
