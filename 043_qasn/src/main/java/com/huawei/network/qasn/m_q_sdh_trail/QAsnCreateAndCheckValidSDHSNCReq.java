/*
 * Carries a request made of fixed fields (userID, three octet strings, several BigInteger codes
 * and ten list structures) followed by eight optional trailing fields, and converts it to and from
 * an encoder or decoder as one sequence. The fixed fields are always written in declaration order.
 * Each optional field is written only when non-null, under an implicit tag built from (2, n), with
 * n running from 0 to 7 in declaration order. deserialize reads in exactly the same order, probing
 * each optional tag before reading it. print follows that order too and skips optional fields that
 * are null.
 */
package com.huawei.network.qasn.m_q_sdh_trail;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.qasntrailcommon.QAsnTPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateAndCheckValidSDHSNCReq implements FStruct {
    /**
     * -1 marks the field as unset and also survives a deserialize whose integer slot decodes to
     * null.
     */
    public int userID = -1;
    public byte[] userLable;
    public byte[] owner;
    /**
     * These BigInteger codes have no default. print calls toString on each one, so all must be
     * non-null before printing.
     */
    public BigInteger direction;
    public BigInteger staticProtectionLevel;
    public BigInteger protectionEffort;
    public BigInteger layerrate;
    public BigInteger sncType;
    public byte[] workSNCID;
    /**
     * List members start as empty instances so deserialize can fill them in place. Each is encoded
     * as its own nested structure at its fixed position.
     */
    public QAsnNEIDList neInclusions = new QAsnNEIDList();
    public QAsnTPIndexList tpInclusions = new QAsnTPIndexList();
    public QAsnStrList linkInclusions = new QAsnStrList();
    public QAsnStrList sncInclusions = new QAsnStrList();
    public QAsnNEIDList neExclusions = new QAsnNEIDList();
    public QAsnTPIndexList tpExclusions = new QAsnTPIndexList();
    public QAsnStrList linkExclusions = new QAsnStrList();
    public QAsnStrList sncExclusions = new QAsnStrList();
    public QAsnTPIndexList srcTPList = new QAsnTPIndexList();
    public QAsnTPIndexList snkTPList = new QAsnTPIndexList();
    public BigInteger onlyCheck;
    public BigInteger exProtectionEffort;
    public BigInteger exProtectionLevel;
    /**
     * For the optional fields, null means absent: serialize skips them and print omits their line.
     * Any non-null value, even 0, is written under its tag.
     */
    public Integer iNativeEMSNameRule = null;
    public Integer ossMaintenanceStatus = null;
    public Integer isAutoCreateServerTrail = null;
    public QAsnNVSList poExAttrList = null;
    public Integer asonType = null;
    public Integer delayPolicy = null;
    /**
     * Unlike the other optional numbers, this one is a BigInteger and reaches the encoder without
     * conversion.
     */
    public BigInteger triggerPolicy = null;
    public Integer isAutoCreateSNCP = null;

    public QAsnCreateAndCheckValidSDHSNCReq() {
    }

    public QAsnCreateAndCheckValidSDHSNCReq(QAsnCreateAndCheckValidSDHSNCReq arg) {
        userID = arg.userID;
        // Requires arg.userLable, arg.owner and arg.workSNCID to be non-null, or a
        // NullPointerException is thrown. Each array is copied into a fresh one, so the two
        // requests never share bytes.
        userLable = new byte[arg.userLable.length];
        System.arraycopy(arg.userLable, 0, userLable, 0, arg.userLable.length);
        owner = new byte[arg.owner.length];
        System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
        // BigInteger values are immutable, so sharing the references is enough here.
        direction = arg.direction;
        staticProtectionLevel = arg.staticProtectionLevel;
        protectionEffort = arg.protectionEffort;
        layerrate = arg.layerrate;
        sncType = arg.sncType;
        workSNCID = new byte[arg.workSNCID.length];
        System.arraycopy(arg.workSNCID, 0, workSNCID, 0, arg.workSNCID.length);
        // Each list is rebuilt through its own copy constructor instead of sharing the source's
        // object.
        neInclusions = new QAsnNEIDList(arg.neInclusions);
        tpInclusions = new QAsnTPIndexList(arg.tpInclusions);
        linkInclusions = new QAsnStrList(arg.linkInclusions);
        sncInclusions = new QAsnStrList(arg.sncInclusions);
        neExclusions = new QAsnNEIDList(arg.neExclusions);
        tpExclusions = new QAsnTPIndexList(arg.tpExclusions);
        linkExclusions = new QAsnStrList(arg.linkExclusions);
        sncExclusions = new QAsnStrList(arg.sncExclusions);
        srcTPList = new QAsnTPIndexList(arg.srcTPList);
        snkTPList = new QAsnTPIndexList(arg.snkTPList);
        onlyCheck = arg.onlyCheck;
        exProtectionEffort = arg.exProtectionEffort;
        exProtectionLevel = arg.exProtectionLevel;
        // Optional fields are copied only when present. Otherwise they keep the null from their
        // initialiser, so absence carries over into the copy.
        if (arg.iNativeEMSNameRule != null) {
            iNativeEMSNameRule = arg.iNativeEMSNameRule;
        }
        if (arg.ossMaintenanceStatus != null) {
            ossMaintenanceStatus = arg.ossMaintenanceStatus;
        }
        if (arg.isAutoCreateServerTrail != null) {
            isAutoCreateServerTrail = arg.isAutoCreateServerTrail;
        }
        if (arg.poExAttrList != null) {
            // The attribute list is rebuilt like the fixed lists rather than shared.
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.asonType != null) {
            asonType = arg.asonType;
        }
        if (arg.delayPolicy != null) {
            delayPolicy = arg.delayPolicy;
        }
        if (arg.triggerPolicy != null) {
            triggerPolicy = arg.triggerPolicy;
        }
        if (arg.isAutoCreateSNCP != null) {
            isAutoCreateSNCP = arg.isAutoCreateSNCP;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number must be handed to finishedBy once every element, optional ones
        // included, has been written.
        int seq_nr = enc.serializeSequence();
        // userID is widened to BigInteger, so an unset -1 is encoded as -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeOctetString(userLable);
        enc.serializeOctetString(owner);
        enc.serializeInteger(direction);
        enc.serializeInteger(staticProtectionLevel);
        enc.serializeInteger(protectionEffort);
        enc.serializeInteger(layerrate);
        enc.serializeInteger(sncType);
        enc.serializeOctetString(workSNCID);
        // Each nested list writes its own encoding at this point, so its place in this call
        // sequence is part of the wire layout and must match deserialize.
        neInclusions.serialize(enc);
        tpInclusions.serialize(enc);
        linkInclusions.serialize(enc);
        sncInclusions.serialize(enc);
        neExclusions.serialize(enc);
        tpExclusions.serialize(enc);
        linkExclusions.serialize(enc);
        sncExclusions.serialize(enc);
        srcTPList.serialize(enc);
        snkTPList.serialize(enc);
        enc.serializeInteger(onlyCheck);
        enc.serializeInteger(exProtectionEffort);
        enc.serializeInteger(exProtectionLevel);
        // setNextImplicit labels only the element written immediately after it, here with the tag
        // built from (2, 0). This lets the reader tell which optional field follows, even when
        // earlier ones were skipped.
        if (null != iNativeEMSNameRule) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(iNativeEMSNameRule.intValue()));
        }
        if (null != ossMaintenanceStatus) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(ossMaintenanceStatus.intValue()));
        }
        if (null != isAutoCreateServerTrail) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(isAutoCreateServerTrail.intValue()));
        }
        // The list takes the same tagging, and its serialize then writes the whole list under that
        // tag.
        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        }
        if (null != asonType) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(asonType.intValue()));
        }
        if (null != delayPolicy) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(delayPolicy.intValue()));
        }
        // Written as the BigInteger it already holds; no intValue conversion happens here.
        if (null != triggerPolicy) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(triggerPolicy);
        }
        if (null != isAutoCreateSNCP) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(isAutoCreateSNCP.intValue()));
        }
        // Closes the sequence opened at the start of this method.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        // Read order mirrors serialize exactly. Any other order would pair elements with the wrong
        // fields.
        bi = dec.deserializeInteger();
        if (null != bi)
            userID = bi.intValue();
        userLable = dec.deserializeOctetString();
        owner = dec.deserializeOctetString();
        // The BigInteger codes take whatever the decoder returns, with no null check.
        direction = dec.deserializeInteger();
        staticProtectionLevel = dec.deserializeInteger();
        protectionEffort = dec.deserializeInteger();
        layerrate = dec.deserializeInteger();
        sncType = dec.deserializeInteger();
        workSNCID = dec.deserializeOctetString();
        // Each nested list decodes into its existing instance in place.
        neInclusions.deserialize(dec);
        tpInclusions.deserialize(dec);
        linkInclusions.deserialize(dec);
        sncInclusions.deserialize(dec);
        neExclusions.deserialize(dec);
        tpExclusions.deserialize(dec);
        linkExclusions.deserialize(dec);
        sncExclusions.deserialize(dec);
        srcTPList.deserialize(dec);
        snkTPList.deserialize(dec);
        onlyCheck = dec.deserializeInteger();
        exProtectionEffort = dec.deserializeInteger();
        exProtectionLevel = dec.deserializeInteger();
        // When isNextOptional reports false for the tag built from (2, 0), the element is read.
        // Otherwise the field is left untouched: null on a fresh object, but an earlier value on a
        // reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The placeholder makes the field non-null once its tag is seen. So a present element
            // whose integer decodes to null gives iNativeEMSNameRule = 0, while an absent element
            // leaves null.
            iNativeEMSNameRule = new Integer(0);
            // The tag is set again just before reading, so the decoder takes the next element
            // under this implicit tag.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi)
                iNativeEMSNameRule = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            ossMaintenanceStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi)
                ossMaintenanceStatus = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            isAutoCreateServerTrail = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bi = dec.deserializeInteger();
            if (null != bi)
                isAutoCreateServerTrail = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // A fresh list is created only when its tag is present, and is then filled in place.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            asonType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            bi = dec.deserializeInteger();
            if (null != bi)
                asonType = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            delayPolicy = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            bi = dec.deserializeInteger();
            if (null != bi)
                delayPolicy = bi.intValue();
        }
        // There is no placeholder here: triggerPolicy takes the decoder's result directly. A
        // present element that yields null therefore leaves the field null, and print and
        // serialize treat it as absent.
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            triggerPolicy = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            isAutoCreateSNCP = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            bi = dec.deserializeInteger();
            if (null != bi)
                isAutoCreateSNCP = bi.intValue();
        }
        // Comes after the last optional probe, so every optional element that is present has
        // already been consumed.
        dec.finishedBy(seq_nr);
    }

    /**
     * Lines follow the encoding order. Fixed fields are always printed, and optional ones only
     * when non-null, using the same tests serialize applies. The opening line has no indent
     * because the caller has already printed the field name on that line.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userLable = ");
        os.print(FStruFormat.convertToString(userLable));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("owner = ");
        os.print(FStruFormat.convertToString(owner));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("direction = ");
        // toString is called directly, so this field and the other BigInteger codes must be
        // non-null when printing.
        os.print(direction.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("staticProtectionLevel = ");
        os.print(staticProtectionLevel.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("protectionEffort = ");
        os.print(protectionEffort.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("layerrate = ");
        os.print(layerrate.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sncType = ");
        os.print(sncType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("workSNCID = ");
        os.print(FStruFormat.convertToString(workSNCID));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neInclusions = ");
        // Nested lists print their own braces at indent+2 and stop after their closing brace, so
        // this method appends the comma and newline.
        neInclusions.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("tpInclusions = ");
        tpInclusions.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("linkInclusions = ");
        linkInclusions.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sncInclusions = ");
        sncInclusions.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neExclusions = ");
        neExclusions.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("tpExclusions = ");
        tpExclusions.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("linkExclusions = ");
        linkExclusions.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sncExclusions = ");
        sncExclusions.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("srcTPList = ");
        srcTPList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("snkTPList = ");
        snkTPList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("onlyCheck = ");
        os.print(onlyCheck.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("exProtectionEffort = ");
        os.print(exProtectionEffort.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("exProtectionLevel = ");
        os.print(exProtectionLevel.toString());
        os.println(',');
        // Guarded by the same null test serialize uses, so the printout shows exactly the optional
        // elements that would be encoded.
        if (null != iNativeEMSNameRule) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iNativeEMSNameRule = ");
            os.print(iNativeEMSNameRule.toString());
            os.println(',');
        }
        if (null != ossMaintenanceStatus) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("ossMaintenanceStatus = ");
            os.print(ossMaintenanceStatus.toString());
            os.println(',');
        }
        if (null != isAutoCreateServerTrail) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("isAutoCreateServerTrail = ");
            os.print(isAutoCreateServerTrail.toString());
            os.println(',');
        }
        if (null != poExAttrList) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (null != asonType) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("asonType = ");
            os.print(asonType.toString());
            os.println(',');
        }
        if (null != delayPolicy) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("delayPolicy = ");
            os.print(delayPolicy.toString());
            os.println(',');
        }
        if (null != triggerPolicy) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("triggerPolicy = ");
            os.print(triggerPolicy.toString());
            os.println(',');
        }
        if (null != isAutoCreateSNCP) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("isAutoCreateSNCP = ");
            os.print(isAutoCreateSNCP.toString());
            // Of all the fields, only this last one ends its line without a comma.
            os.println();
        }
        // The closing brace goes at the caller's indent with no newline, leaving the caller to add
        // a comma or end the line.
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print output at indent 0 in memory. Closing the stream flushes it first, and the
     * bytes are then decoded with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
