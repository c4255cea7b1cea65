/*
 * Holds one record of integer, byte-array and nested-structure members, converts it to and from an
 * encoded sequence through the fstru Encoder and Decoder, deep-copies it, and prints it as
 * indented text. serialize writes the mandatory members in a fixed order, and writes each non-null
 * optional member behind an implicit tag built from 2 and a number from 0 to 22. deserialize reads
 * back the same order and tags, so adding, removing or moving a member means changing serialize,
 * deserialize, print and the copy constructor together. A null optional member counts as absent:
 * it is skipped when encoding, printing and copying. toString goes through print, so the string
 * form and the debug dump are the same text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnPWQosPolicy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * All members are public fields that callers read and write directly; no accessor checks values,
 * so the rules below hold only if callers respect them.
 */
public class QAsnPwInfo implements FStruct {
    /**
     * Mandatory nested members start as empty instances rather than null. deserialize fills them
     * in place, and serialize, print and the copy constructor call them without a null check.
     */
    public QAsnUniResID pwKey = new QAsnUniResID();
    /**
     * Boxed Integer and optional object members use null to mean absent. Each one has its own
     * implicit tag number in serialize and deserialize, from 0 here up to 22 for
     * poStaticFlowLabel.
     */
    public Integer poVrID = null;
    /**
     * Mandatory int members start at -1 and are encoded as they are, so an instance that is never
     * filled still writes -1 for each of them.
     */
    public int pwType = -1;
    public int pwIfID = -1;
    public int trstLbl = -1;
    public int rcvLbl = -1;
    /**
     * peerIP, tnlPolicy and pwTemplate start null. The copy constructor reads their lengths, so
     * all three must be set before an instance is copied.
     */
    public byte[] peerIP;
    public int sigType = -1;
    public int castType = -1;
    public QAsnPwStatusInfo pwStatus = new QAsnPwStatusInfo();
    public int isPrimary = -1;
    public int encapType = -1;
    public int pipeType = -1;
    public int direction = -1;
    public int location = -1;
    public int vcGroupID = -1;
    public int ctrlWord = -1;
    public int channelType = -1;
    public int vccv = -1;
    /**
     * Optional members with tags 1 to 3, encoded after vccv and before tnlKeyList.
     */
    public QAsnPwAesAttr poAesPwAttr = null;
    public QAsnPwCesAttr poCesPwAttr = null;
    public QAsnPwEesAttr poEesPwAttr = null;
    /**
     * tnlKeyList, tnlPolicy, tnlSlctPcyList and pwTemplate are mandatory and sit, by position
     * only, between the tag-3 and tag-4 optionals.
     */
    public QAsnUniResIDList tnlKeyList = new QAsnUniResIDList();
    public byte[] tnlPolicy;
    public QAsnTinyIntList tnlSlctPcyList = new QAsnTinyIntList();
    public byte[] pwTemplate;
    /**
     * From here to the end, optional members follow pwTemplate in declaration order, with tags 4
     * through 22.
     */
    public QAsnPWQos poPwQos = null;
    public QAsnPWQosPolicy poAtmCosMap = null;
    public QAsnErrInfo poResult = null;
    public Integer poOperBit = null;
    public QAsnPwOamAttrForDeploy poPwOam = null;
    /**
     * pwOamAttr has no po prefix but is optional like its neighbours, with tag 9.
     */
    public QAsnPwOamAttr pwOamAttr = null;
    public QAsnUniResID poAdminPwKey = null;
    public Integer poAdminType = null;
    public QAsnTPOamMegCfg poTPOam = null;
    public Integer poIgnoreState = null;
    public Integer poEnableInTraffic = null;
    public QAsnUniResIDList poEgrTnlKeyList = null;
    public QAsnBFDAttr poBFDAttr = null;
    public Integer poTtl = null;
    public QAsnTnlPolicy poTnlPolicyObj = null;
    public QAsnNVSList poAttrNVSList = null;
    public Integer poTriggerIfDown = null;
    public Integer poTimeDelay = null;
    public Integer poStaticFlowLabel = null;

    /**
     * Leaves every member at its declared initial value: -1 ints, empty mandatory nested objects,
     * null byte arrays and null optionals.
     */
    public QAsnPwInfo() {
    }

    /**
     * Deep copy. Nested members are rebuilt through their own copy constructors and byte arrays
     * are duplicated, so changing the copy's arrays or nested objects leaves arg unchanged. Boxed
     * Integers are shared because Integer is immutable. An optional member that is null in arg
     * stays null here, since its field initialiser already set it to null. arg and its three byte
     * arrays must be non-null.
     */
    public QAsnPwInfo(QAsnPwInfo arg) {
        this.pwKey = new QAsnUniResID(arg.pwKey);
        if (arg.poVrID != null) {
            this.poVrID = arg.poVrID;
        }

        this.pwType = arg.pwType;
        this.pwIfID = arg.pwIfID;
        this.trstLbl = arg.trstLbl;
        this.rcvLbl = arg.rcvLbl;
        // Allocates exactly the source length and copies every byte; a 4-byte peerIP gives a new,
        // separate 4-byte array with the same contents.
        this.peerIP = new byte[arg.peerIP.length];
        System.arraycopy(arg.peerIP, 0, this.peerIP, 0, arg.peerIP.length);
        this.sigType = arg.sigType;
        this.castType = arg.castType;
        // pwStatus is replaced by a new copy rather than shared, so later decoding into either
        // instance's pwStatus does not affect the other.
        this.pwStatus = new QAsnPwStatusInfo(arg.pwStatus);
        this.isPrimary = arg.isPrimary;
        this.encapType = arg.encapType;
        this.pipeType = arg.pipeType;
        this.direction = arg.direction;
        this.location = arg.location;
        this.vcGroupID = arg.vcGroupID;
        this.ctrlWord = arg.ctrlWord;
        this.channelType = arg.channelType;
        this.vccv = arg.vccv;
        if (arg.poAesPwAttr != null) {
            this.poAesPwAttr = new QAsnPwAesAttr(arg.poAesPwAttr);
        }

        if (arg.poCesPwAttr != null) {
            this.poCesPwAttr = new QAsnPwCesAttr(arg.poCesPwAttr);
        }

        if (arg.poEesPwAttr != null) {
            this.poEesPwAttr = new QAsnPwEesAttr(arg.poEesPwAttr);
        }

        this.tnlKeyList = new QAsnUniResIDList(arg.tnlKeyList);
        // Same exact-length copy as peerIP; an empty source array gives an empty, non-null copy.
        this.tnlPolicy = new byte[arg.tnlPolicy.length];
        System.arraycopy(arg.tnlPolicy, 0, this.tnlPolicy, 0, arg.tnlPolicy.length);
        this.tnlSlctPcyList = new QAsnTinyIntList(arg.tnlSlctPcyList);
        this.pwTemplate = new byte[arg.pwTemplate.length];
        System.arraycopy(arg.pwTemplate, 0, this.pwTemplate, 0, arg.pwTemplate.length);
        if (arg.poPwQos != null) {
            this.poPwQos = new QAsnPWQos(arg.poPwQos);
        }

        if (arg.poAtmCosMap != null) {
            this.poAtmCosMap = new QAsnPWQosPolicy(arg.poAtmCosMap);
        }

        if (arg.poResult != null) {
            this.poResult = new QAsnErrInfo(arg.poResult);
        }

        // Integer values are assigned by reference, which is enough because they cannot be changed
        // after creation.
        if (arg.poOperBit != null) {
            this.poOperBit = arg.poOperBit;
        }

        if (arg.poPwOam != null) {
            this.poPwOam = new QAsnPwOamAttrForDeploy(arg.poPwOam);
        }

        if (arg.pwOamAttr != null) {
            this.pwOamAttr = new QAsnPwOamAttr(arg.pwOamAttr);
        }

        if (arg.poAdminPwKey != null) {
            this.poAdminPwKey = new QAsnUniResID(arg.poAdminPwKey);
        }

        if (arg.poAdminType != null) {
            this.poAdminType = arg.poAdminType;
        }

        if (arg.poTPOam != null) {
            this.poTPOam = new QAsnTPOamMegCfg(arg.poTPOam);
        }

        if (arg.poIgnoreState != null) {
            this.poIgnoreState = arg.poIgnoreState;
        }

        if (arg.poEnableInTraffic != null) {
            this.poEnableInTraffic = arg.poEnableInTraffic;
        }

        if (arg.poEgrTnlKeyList != null) {
            this.poEgrTnlKeyList = new QAsnUniResIDList(arg.poEgrTnlKeyList);
        }

        if (arg.poBFDAttr != null) {
            this.poBFDAttr = new QAsnBFDAttr(arg.poBFDAttr);
        }

        if (arg.poTtl != null) {
            this.poTtl = arg.poTtl;
        }

        if (arg.poTnlPolicyObj != null) {
            this.poTnlPolicyObj = new QAsnTnlPolicy(arg.poTnlPolicyObj);
        }

        if (arg.poAttrNVSList != null) {
            this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
        }

        if (arg.poTriggerIfDown != null) {
            this.poTriggerIfDown = arg.poTriggerIfDown;
        }

        if (arg.poTimeDelay != null) {
            this.poTimeDelay = arg.poTimeDelay;
        }

        if (arg.poStaticFlowLabel != null) {
            this.poStaticFlowLabel = arg.poStaticFlowLabel;
        }

    }

    /**
     * Writes the whole record as one sequence. The number returned by serializeSequence is passed
     * back to finishedBy at the end to close that same sequence, so every member write must happen
     * between the two calls.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.pwKey.serialize(enc);
        // The implicit tag is set right before the value it labels, with nothing written in
        // between. Tag (2, 0) is what lets deserialize recognise poVrID as present.
        if (this.poVrID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
        }

        // Mandatory integers carry no tag and are told apart only by position, so their order must
        // match deserialize exactly. Each int is widened to a BigInteger; an unset pwType is
        // written as -1.
        enc.serializeInteger(BigInteger.valueOf(this.pwType));
        enc.serializeInteger(BigInteger.valueOf(this.pwIfID));
        enc.serializeInteger(BigInteger.valueOf(this.trstLbl));
        enc.serializeInteger(BigInteger.valueOf(this.rcvLbl));
        // Octet strings are written from the current array reference, so peerIP, tnlPolicy and
        // pwTemplate need to be assigned before serializing.
        enc.serializeOctetString(this.peerIP);
        enc.serializeInteger(BigInteger.valueOf(this.sigType));
        enc.serializeInteger(BigInteger.valueOf(this.castType));
        this.pwStatus.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.isPrimary));
        enc.serializeInteger(BigInteger.valueOf(this.encapType));
        enc.serializeInteger(BigInteger.valueOf(this.pipeType));
        enc.serializeInteger(BigInteger.valueOf(this.direction));
        enc.serializeInteger(BigInteger.valueOf(this.location));
        enc.serializeInteger(BigInteger.valueOf(this.vcGroupID));
        enc.serializeInteger(BigInteger.valueOf(this.ctrlWord));
        enc.serializeInteger(BigInteger.valueOf(this.channelType));
        enc.serializeInteger(BigInteger.valueOf(this.vccv));
        // An absent optional member is left out entirely, with no placeholder. Only the tags that
        // are present show the decoder which optionals follow.
        if (this.poAesPwAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poAesPwAttr.serialize(enc);
        }

        if (this.poCesPwAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poCesPwAttr.serialize(enc);
        }

        if (this.poEesPwAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poEesPwAttr.serialize(enc);
        }

        // These mandatory members sit between the tag-3 and tag-4 optionals, so moving them
        // changes where deserialize looks for them.
        this.tnlKeyList.serialize(enc);
        enc.serializeOctetString(this.tnlPolicy);
        this.tnlSlctPcyList.serialize(enc);
        enc.serializeOctetString(this.pwTemplate);
        if (this.poPwQos != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.poPwQos.serialize(enc);
        }

        if (this.poAtmCosMap != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.poAtmCosMap.serialize(enc);
        }

        if (this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.poResult.serialize(enc);
        }

        // Boxed integer options are unboxed with intValue only after the null guard, so an absent
        // value is never unboxed.
        if (this.poOperBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(this.poOperBit.intValue()));
        }

        if (this.poPwOam != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            this.poPwOam.serialize(enc);
        }

        if (this.pwOamAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            this.pwOamAttr.serialize(enc);
        }

        if (this.poAdminPwKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            this.poAdminPwKey.serialize(enc);
        }

        if (this.poAdminType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(BigInteger.valueOf(this.poAdminType.intValue()));
        }

        if (this.poTPOam != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            this.poTPOam.serialize(enc);
        }

        if (this.poIgnoreState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(BigInteger.valueOf(this.poIgnoreState.intValue()));
        }

        if (this.poEnableInTraffic != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(BigInteger.valueOf(this.poEnableInTraffic.intValue()));
        }

        if (this.poEgrTnlKeyList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            this.poEgrTnlKeyList.serialize(enc);
        }

        if (this.poBFDAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            this.poBFDAttr.serialize(enc);
        }

        if (this.poTtl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeInteger(BigInteger.valueOf(this.poTtl.intValue()));
        }

        // Tags keep rising in declaration order; a new optional member would take the next free
        // number after 22, added at the same point in deserialize and print.
        if (this.poTnlPolicyObj != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            this.poTnlPolicyObj.serialize(enc);
        }

        if (this.poAttrNVSList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            this.poAttrNVSList.serialize(enc);
        }

        if (this.poTriggerIfDown != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            enc.serializeInteger(BigInteger.valueOf(this.poTriggerIfDown.intValue()));
        }

        if (this.poTimeDelay != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            enc.serializeInteger(BigInteger.valueOf(this.poTimeDelay.intValue()));
        }

        if (this.poStaticFlowLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 22));
            enc.serializeInteger(BigInteger.valueOf(this.poStaticFlowLabel.intValue()));
        }

        // Closes the sequence opened by serializeSequence, using the number saved at the start.
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this instance from the decoder in the same order serialize wrote it. Mandatory nested
     * members are decoded into the existing objects, and each optional member found in the input
     * gets a new object. An optional member missing from the input is not reset, so a reused
     * instance keeps whatever value that member held before.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.pwKey.deserialize(dec);
        // A false result from isNextOptional for tag (2, 0) is taken to mean poVrID is present.
        // The tag is then set as implicit so the following integer read uses it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The placeholder 0 is what remains if the decoder returns null, so a tagged but null
            // poVrID reads back as 0, not null.
            this.poVrID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                // intValue keeps only the low 32 bits; a decoded 4294967301 (2^32 + 5) becomes 5.
                this.poVrID = value.intValue();
            }
        }

        // If the decoder returns null, pwType keeps its current value, which is -1 for a new
        // instance. Every mandatory integer below follows the same rule.
        BigInteger pwTypeValue = dec.deserializeInteger();
        if (null != pwTypeValue) {
            this.pwType = pwTypeValue.intValue();
        }

        BigInteger pwIfIDValue = dec.deserializeInteger();
        if (null != pwIfIDValue) {
            this.pwIfID = pwIfIDValue.intValue();
        }

        BigInteger trstLblValue = dec.deserializeInteger();
        if (null != trstLblValue) {
            this.trstLbl = trstLblValue.intValue();
        }

        BigInteger rcvLblValue = dec.deserializeInteger();
        if (null != rcvLblValue) {
            this.rcvLbl = rcvLblValue.intValue();
        }

        // Octet strings are assigned straight from the decoder, replacing any earlier array rather
        // than copying into it.
        this.peerIP = dec.deserializeOctetString();
        BigInteger sigTypeValue = dec.deserializeInteger();
        if (null != sigTypeValue) {
            this.sigType = sigTypeValue.intValue();
        }

        BigInteger castTypeValue = dec.deserializeInteger();
        if (null != castTypeValue) {
            this.castType = castTypeValue.intValue();
        }

        // Decoded in place into the existing pwStatus, so it must not be null when deserialize is
        // called.
        this.pwStatus.deserialize(dec);
        BigInteger isPrimaryValue = dec.deserializeInteger();
        if (null != isPrimaryValue) {
            this.isPrimary = isPrimaryValue.intValue();
        }

        BigInteger encapTypeValue = dec.deserializeInteger();
        if (null != encapTypeValue) {
            this.encapType = encapTypeValue.intValue();
        }

        BigInteger pipeTypeValue = dec.deserializeInteger();
        if (null != pipeTypeValue) {
            this.pipeType = pipeTypeValue.intValue();
        }

        BigInteger directionValue = dec.deserializeInteger();
        if (null != directionValue) {
            this.direction = directionValue.intValue();
        }

        BigInteger locationValue = dec.deserializeInteger();
        if (null != locationValue) {
            this.location = locationValue.intValue();
        }

        BigInteger vcGroupIDValue = dec.deserializeInteger();
        if (null != vcGroupIDValue) {
            this.vcGroupID = vcGroupIDValue.intValue();
        }

        BigInteger ctrlWordValue = dec.deserializeInteger();
        if (null != ctrlWordValue) {
            this.ctrlWord = ctrlWordValue.intValue();
        }

        BigInteger channelTypeValue = dec.deserializeInteger();
        if (null != channelTypeValue) {
            this.channelType = channelTypeValue.intValue();
        }

        BigInteger vccvValue = dec.deserializeInteger();
        if (null != vccvValue) {
            this.vccv = vccvValue.intValue();
        }

        // Each optional structure is allocated only when its tag is detected. When the tag is not
        // found, the field keeps its old value, which is null for a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poAesPwAttr = new QAsnPwAesAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poAesPwAttr.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poCesPwAttr = new QAsnPwCesAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poCesPwAttr.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poEesPwAttr = new QAsnPwEesAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poEesPwAttr.deserialize(dec);
        }

        // The mandatory list and octet members are read here by position, matching where serialize
        // wrote them after the tag-3 optional.
        this.tnlKeyList.deserialize(dec);
        this.tnlPolicy = dec.deserializeOctetString();
        this.tnlSlctPcyList.deserialize(dec);
        this.pwTemplate = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poPwQos = new QAsnPWQos();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poPwQos.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poAtmCosMap = new QAsnPWQosPolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poAtmCosMap.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poResult.deserialize(dec);
        }

        // Same pattern as poVrID: 0 is stored first and replaced only by a non-null decoded value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                this.poOperBit = value.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.poPwOam = new QAsnPwOamAttrForDeploy();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.poPwOam.deserialize(dec);
        }

        // pwOamAttr is decoded like the po-prefixed optionals, guarded by tag 9.
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.pwOamAttr = new QAsnPwOamAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.pwOamAttr.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            this.poAdminPwKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.poAdminPwKey.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            this.poAdminType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                this.poAdminType = value.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            this.poTPOam = new QAsnTPOamMegCfg();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            this.poTPOam.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            this.poIgnoreState = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                this.poIgnoreState = value.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            this.poEnableInTraffic = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                this.poEnableInTraffic = value.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            this.poEgrTnlKeyList = new QAsnUniResIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            this.poEgrTnlKeyList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            this.poBFDAttr = new QAsnBFDAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            this.poBFDAttr.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            this.poTtl = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                this.poTtl = value.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            this.poTnlPolicyObj = new QAsnTnlPolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            this.poTnlPolicyObj.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            this.poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            this.poAttrNVSList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
            this.poTriggerIfDown = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                this.poTriggerIfDown = value.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 21))) {
            this.poTimeDelay = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                this.poTimeDelay = value.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 22))) {
            this.poStaticFlowLabel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                this.poStaticFlowLabel = value.intValue();
            }
        }

        // Closes the sequence opened at the start; seq_nr pairs the two calls.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a multi-line dump inside braces. Each member gets its own line, indented by indent +
     * 2 spaces and followed by a comma, and absent optional members are left out. The opening
     * brace is printed at the caller's current position, so the caller prints any prefix first,
     * and no newline follows the closing brace. With indent 0, each member line starts with two
     * spaces and the closing brace starts at column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // ii is shared by every padding loop below; each loop resets it to 0.
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pwKey = ");
        // Nested members receive indent + 2, so their own closing brace lines up with this
        // member's name.
        this.pwKey.print(os, indent + 2);
        os.println(',');
        if (this.poVrID != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poVrID = ");
            os.print(this.poVrID.toString());
            os.println(',');
        }

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pwType = ");
        os.print(this.pwType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pwIfID = ");
        os.print(this.pwIfID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("trstLbl = ");
        os.print(this.trstLbl);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("rcvLbl = ");
        os.print(this.rcvLbl);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("peerIP = ");
        // Byte arrays are rendered through FStruFormat.convertToString instead of printing the
        // array reference.
        os.print(FStruFormat.convertToString(this.peerIP));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("sigType = ");
        os.print(this.sigType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("castType = ");
        os.print(this.castType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pwStatus = ");
        this.pwStatus.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("isPrimary = ");
        os.print(this.isPrimary);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("encapType = ");
        os.print(this.encapType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pipeType = ");
        os.print(this.pipeType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("direction = ");
        os.print(this.direction);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("location = ");
        os.print(this.location);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("vcGroupID = ");
        os.print(this.vcGroupID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("ctrlWord = ");
        os.print(this.ctrlWord);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("channelType = ");
        os.print(this.channelType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("vccv = ");
        os.print(this.vccv);
        os.println(',');
        // An optional member prints only when non-null, so its whole line, padding included, is
        // skipped when absent.
        if (this.poAesPwAttr != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poAesPwAttr = ");
            this.poAesPwAttr.print(os, indent + 2);
            os.println(',');
        }

        if (this.poCesPwAttr != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poCesPwAttr = ");
            this.poCesPwAttr.print(os, indent + 2);
            os.println(',');
        }

        if (this.poEesPwAttr != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poEesPwAttr = ");
            this.poEesPwAttr.print(os, indent + 2);
            os.println(',');
        }

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("tnlKeyList = ");
        this.tnlKeyList.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("tnlPolicy = ");
        os.print(FStruFormat.convertToString(this.tnlPolicy));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("tnlSlctPcyList = ");
        this.tnlSlctPcyList.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pwTemplate = ");
        os.print(FStruFormat.convertToString(this.pwTemplate));
        os.println(',');
        if (this.poPwQos != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poPwQos = ");
            this.poPwQos.print(os, indent + 2);
            os.println(',');
        }

        if (this.poAtmCosMap != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poAtmCosMap = ");
            this.poAtmCosMap.print(os, indent + 2);
            os.println(',');
        }

        if (this.poResult != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }

        if (this.poOperBit != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poOperBit = ");
            os.print(this.poOperBit.toString());
            os.println(',');
        }

        if (this.poPwOam != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poPwOam = ");
            this.poPwOam.print(os, indent + 2);
            os.println(',');
        }

        if (this.pwOamAttr != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("pwOamAttr = ");
            this.pwOamAttr.print(os, indent + 2);
            os.println(',');
        }

        if (this.poAdminPwKey != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poAdminPwKey = ");
            this.poAdminPwKey.print(os, indent + 2);
            os.println(',');
        }

        if (this.poAdminType != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poAdminType = ");
            os.print(this.poAdminType.toString());
            os.println(',');
        }

        if (this.poTPOam != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poTPOam = ");
            this.poTPOam.print(os, indent + 2);
            os.println(',');
        }

        if (this.poIgnoreState != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poIgnoreState = ");
            os.print(this.poIgnoreState.toString());
            os.println(',');
        }

        if (this.poEnableInTraffic != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poEnableInTraffic = ");
            os.print(this.poEnableInTraffic.toString());
            os.println(',');
        }

        if (this.poEgrTnlKeyList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poEgrTnlKeyList = ");
            this.poEgrTnlKeyList.print(os, indent + 2);
            os.println(',');
        }

        if (this.poBFDAttr != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poBFDAttr = ");
            this.poBFDAttr.print(os, indent + 2);
            os.println(',');
        }

        if (this.poTtl != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poTtl = ");
            os.print(this.poTtl.toString());
            os.println(',');
        }

        if (this.poTnlPolicyObj != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poTnlPolicyObj = ");
            this.poTnlPolicyObj.print(os, indent + 2);
            os.println(',');
        }

        if (this.poAttrNVSList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poAttrNVSList = ");
            this.poAttrNVSList.print(os, indent + 2);
            os.println(',');
        }

        if (this.poTriggerIfDown != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poTriggerIfDown = ");
            os.print(this.poTriggerIfDown.toString());
            os.println(',');
        }

        if (this.poTimeDelay != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poTimeDelay = ");
            os.print(this.poTimeDelay.toString());
            os.println(',');
        }

        if (this.poStaticFlowLabel != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poStaticFlowLabel = ");
            os.print(this.poStaticFlowLabel.toString());
            // The last member ends its line with no comma. When poStaticFlowLabel is absent, the
            // dump ends on whichever earlier line printed last, followed by its comma.
            os.println();
        }

        // The closing brace uses the caller's indent, not indent + 2, so it lines up with the line
        // that holds the opening brace.
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Prints at indent 0.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Captures the print(os) dump in memory. Closing the PrintStream flushes it before the bytes
     * are turned into a String with the platform default charset, matching how PrintStream encoded
     * them.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
