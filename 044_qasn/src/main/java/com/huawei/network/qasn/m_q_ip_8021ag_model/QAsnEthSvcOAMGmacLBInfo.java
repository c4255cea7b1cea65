/*
 * Carries one key structure followed by thirteen optional fields and converts them to and from an
 * FStruct Encoder/Decoder stream. An optional field is absent when it is null. serialize writes
 * the key and then each present field under its own implicit tag, numbered 0 to 12 in declaration
 * order, and deserialize reads them back in that same order. print lists the key and each present
 * field as indented text, toString returns that text, and the clone constructor builds a copy with
 * its own arrays and nested structures. Adding or reordering a field means changing serialize,
 * deserialize, print and the clone constructor together while keeping the tag numbers aligned.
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

public class QAsnEthSvcOAMGmacLBInfo implements FStruct {
    /**
     * The key is the only mandatory element: serialize writes it unconditionally, and it is
     * created eagerly so deserialize can fill it in place.
     */
    public QAsnEthSvcOAMGmacLBKeyInfo oKey                   = new QAsnEthSvcOAMGmacLBKeyInfo();
    /**
     * Every later field is optional. Boxed Integer is used instead of int so an integer field can
     * be null, meaning absent.
     */
    public Integer                    poSendPackageNumber    = null;
    public Integer                    poSendPackageLength    = null;
    public Integer                    poSendPackagePriority  = null;
    public QAsnUniResID               pooutInterface         = null;
    public Integer                    poMaxTTL               = null;
    public Integer                    poTimeOut              = null;
    /**
     * The byte-array fields are written as octet strings and printed through
     * FStruFormat.convertToString.
     */
    public byte[]                     postrDescInfo          = null;
    public Integer                    poDot1qVlan            = null;
    public Integer                    poPEVlan               = null;
    public Integer                    poCEVlan               = null;
    public byte[]                     potestCaseFlag         = null;
    public QAsnSingleReturn           poReturn               = null;
    public QAsnNVSList                poExAttrList           = null;

    public QAsnEthSvcOAMGmacLBInfo() {}

    /**
     * Clone constructor
     * 
     * @param {QAsnEthSvcOAMGmacLBInfo}
     *            arg - Source instance
     */
    public QAsnEthSvcOAMGmacLBInfo(QAsnEthSvcOAMGmacLBInfo arg) {
        // The source's oKey is copied unconditionally, unlike the optional fields, so it must be
        // non-null.
        this.oKey = new QAsnEthSvcOAMGmacLBKeyInfo(arg.oKey);

        // Integer is immutable, so sharing the reference is enough; absent source fields leave the
        // copy's fields null.
        if (arg.poSendPackageNumber != null)
            this.poSendPackageNumber = arg.poSendPackageNumber;

        if (arg.poSendPackageLength != null)
            this.poSendPackageLength = arg.poSendPackageLength;

        if (arg.poSendPackagePriority != null)
            this.poSendPackagePriority = arg.poSendPackagePriority;

        // Nested structures are copied through their own clone constructors so the two objects do
        // not share them.
        if (arg.pooutInterface != null)
            this.pooutInterface = new QAsnUniResID(arg.pooutInterface);

        if (arg.poMaxTTL != null)
            this.poMaxTTL = arg.poMaxTTL;

        if (arg.poTimeOut != null)
            this.poTimeOut = arg.poTimeOut;

        // The byte arrays are copied into new arrays of the same length; a null source array
        // leaves the copy's field null.
        if (arg.postrDescInfo != null) {
            this.postrDescInfo = new byte[arg.postrDescInfo.length];
            System.arraycopy(arg.postrDescInfo, 0, this.postrDescInfo, 0, arg.postrDescInfo.length);
        }
        if (arg.poDot1qVlan != null)
            this.poDot1qVlan = arg.poDot1qVlan;

        if (arg.poPEVlan != null)
            this.poPEVlan = arg.poPEVlan;

        if (arg.poCEVlan != null)
            this.poCEVlan = arg.poCEVlan;

        if (arg.potestCaseFlag != null) {
            this.potestCaseFlag = new byte[arg.potestCaseFlag.length];
            System.arraycopy(arg.potestCaseFlag, 0, this.potestCaseFlag, 0, arg.potestCaseFlag.length);
        }
        if (arg.poReturn != null)
            this.poReturn = new QAsnSingleReturn(arg.poReturn);

        if (arg.poExAttrList != null)
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The sequence number returned here must be passed to finishedBy after the last optional
        // field.
        int seq_nr = enc.serializeSequence();
        // The key is written first and carries no implicit tag, which is why deserialize reads it
        // before checking any optional tags.
        this.oKey.serialize(enc);
        if (this.poSendPackageNumber != null) {
            // The first optional field gets tag (2, 0) and each later field takes the next number,
            // so poExAttrList ends at (2, 12). setNextImplicit must come directly before the value
            // it retags.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poSendPackageNumber));
        }
        if (this.poSendPackageLength != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poSendPackageLength));
        }
        if (this.poSendPackagePriority != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poSendPackagePriority));
        }
        if (this.pooutInterface != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.pooutInterface.serialize(enc);
        }
        if (this.poMaxTTL != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poMaxTTL));
        }
        if (this.poTimeOut != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(this.poTimeOut));
        }
        if (this.postrDescInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            // An empty array is non-null, so it is still written as an empty octet string, while
            // null omits the field entirely.
            enc.serializeOctetString(this.postrDescInfo);
        }
        if (this.poDot1qVlan != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(this.poDot1qVlan));
        }
        if (this.poPEVlan != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(this.poPEVlan));
        }
        if (this.poCEVlan != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(this.poCEVlan));
        }
        if (this.potestCaseFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(this.potestCaseFlag);
        }
        if (this.poReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            this.poReturn.serialize(enc);
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            this.poExAttrList.serialize(enc);
        }
        // Closes the sequence opened at the top; the number of elements written between the two
        // calls varies with how many optional fields are set.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The key is filled in place inside the existing oKey instance, before any optional tag is
        // tested.
        this.oKey.deserialize(dec);
        // Each block runs only when isNextOptional reports its tagged element present. The checks
        // follow the same tag order that serialize writes, 0 through 12.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The 0 placeholder means a present element whose integer decodes to null ends up as
            // 0, not null. A value outside the int range keeps only its low 32 bits, so 2147483648
            // (2^31) becomes -2147483648.
            this.poSendPackageNumber = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bsendPackageNum = dec.deserializeInteger();
            if (null != bsendPackageNum)
                this.poSendPackageNumber = bsendPackageNum.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poSendPackageLength = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bsendPackageLen = dec.deserializeInteger();
            if (null != bsendPackageLen)
                this.poSendPackageLength = bsendPackageLen.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poSendPackagePriority = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bsendPackagePr = dec.deserializeInteger();
            if (null != bsendPackagePr)
                this.poSendPackagePriority = bsendPackagePr.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // A new QAsnUniResID is created for each decode, replacing any earlier value, and the
            // implicit tag is set just before its own deserialize reads it.
            this.pooutInterface = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.pooutInterface.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poMaxTTL = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bmaxTTL = dec.deserializeInteger();
            if (null != bmaxTTL)
                this.poMaxTTL = bmaxTTL.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poTimeOut = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            // The local variable has the same name as the field, so this.poTimeOut is needed to
            // reach the field.
            BigInteger poTimeOut = dec.deserializeInteger();
            if (null != poTimeOut)
                this.poTimeOut = poTimeOut.intValue();
        }
        // Octet-string fields need no placeholder: whatever the decoder returns is stored
        // directly.
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.postrDescInfo = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.poDot1qVlan = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger dot1qVlan = dec.deserializeInteger();
            if (null != dot1qVlan)
                this.poDot1qVlan = dot1qVlan.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.poPEVlan = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger peVlan = dec.deserializeInteger();
            if (null != peVlan)
                this.poPEVlan = peVlan.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.poCEVlan = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger ceVlan = dec.deserializeInteger();
            if (null != ceVlan)
                this.poCEVlan = ceVlan.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.potestCaseFlag = dec.deserializeOctetString();
        }
        // The nested return and attribute-list structures are created fresh and then decoded in
        // place under tags (2, 11) and (2, 12).
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            this.poReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            this.poReturn.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            this.poExAttrList.deserialize(dec);
        }
        // Closes the sequence; all elements decoded above must match the layout serialize
        // produced.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The opening brace gets no indentation because the caller has already printed the field
        // label on this line.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oKey = ");
        // The key prints at indent + 2 and stops after its closing brace, so the comma follows on
        // the same line.
        this.oKey.print(os, indent + 2);
        os.println(',');
        // Absent optional fields print nothing, not even a label, so the output shows only the
        // values that are set.
        if (this.poSendPackageNumber != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poSendPackageNumber = ");
            os.print(this.poSendPackageNumber.toString());
            os.println(',');
        }
        if (this.poSendPackageLength != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poSendPackageLength = ");
            os.print(this.poSendPackageLength.toString());
            os.println(',');
        }
        if (this.poSendPackagePriority != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poSendPackagePriority = ");
            os.print(this.poSendPackagePriority.toString());
            os.println(',');
        }
        if (this.pooutInterface != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("pooutInterface = ");
            this.pooutInterface.print(os, indent + 2);
            os.println(',');
        }
        if (this.poMaxTTL != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poMaxTTL = ");
            os.print(this.poMaxTTL.toString());
            os.println(',');
        }
        if (this.poTimeOut != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poTimeOut = ");
            os.print(this.poTimeOut.toString());
            os.println(',');
        }
        if (this.postrDescInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrDescInfo = ");
            os.print(FStruFormat.convertToString(this.postrDescInfo));
            os.println(',');
        }
        if (this.poDot1qVlan != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poDot1qVlan = ");
            os.print(this.poDot1qVlan.toString());
            os.println(',');
        }
        if (this.poPEVlan != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poPEVlan = ");
            os.print(this.poPEVlan.toString());
            os.println(',');
        }
        if (this.poCEVlan != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poCEVlan = ");
            os.print(this.poCEVlan.toString());
            os.println(',');
        }
        if (this.potestCaseFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("potestCaseFlag = ");
            os.print(FStruFormat.convertToString(this.potestCaseFlag));
            os.println(',');
        }
        if (this.poReturn != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poReturn = ");
            this.poReturn.print(os, indent + 2);
            os.println(',');
        }
        // The last field ends with a plain newline instead of a comma; when poExAttrList is
        // absent, the preceding line keeps its trailing comma.
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        // The closing brace sits at the caller's indent with no newline, so an enclosing print can
        // add its own separator.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // The text is collected in memory and ByteArrayOutputStream.toString decodes it with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
