/*
 * Holds one record as public fields and converts it to and from the fstru encoding, with a
 * readable text dump as well. serialize writes a single sequence. It holds the mandatory integers
 * and octet strings in a fixed order, with twenty optional fields mixed in at fixed spots. Each
 * optional field carries an implicit tag built from (2, n), for n from 0 to 19, and is written
 * only when non-null. deserialize reads back that exact order, so any field that is added, removed
 * or moved must be changed in serialize, deserialize and print together. print and toString list
 * the same fields and skip null optional ones. The copy constructor copies byte arrays element by
 * element and builds nested records through their own copy constructors.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsVsiBasic
implements FStruct {
    /**
     * Mandatory integers start at -1 in the default constructor. deserialize leaves that -1 in
     * place when the decoder returns null for the field.
     */
    public int iVsiType;
    public int iMtu;
    /**
     * Optional fields use null for absent: a null value is neither written by serialize nor
     * printed. poVrID goes out under the tag built from (2, 0), between iMtu and iVsiID.
     */
    public Integer poVrID;
    public int iVsiID;
    /**
     * Mandatory octet strings stay null after the default constructor, so they must be set before
     * the copy constructor reads their lengths. serialize and print also pass them on with no null
     * check.
     */
    public byte[] strVsiName;
    public byte[] strDescription;
    public int iEncapsulationType;
    public byte[] strTnlPolicyName;
    /**
     * Non-null after either constructor. It is written as a nested record with no tag of its own,
     * between strTnlPolicyName and iTagType, so it counts as mandatory.
     */
    public QAsnUniResID oTrackAminVsiName;
    public int iTagType;
    public byte[] strUserLable;
    public int iAdminStatus;
    public int iDeployStatus;
    public int iRunStatus;
    /**
     * Optional, tag (2, 1), encoded between iRunStatus and iSrvTagRole.
     */
    public Integer poOperBit;
    public int iSrvTagRole;
    /**
     * Optional nested record under tag (2, 2), the first field after iSrvTagRole.
     */
    public QAsnTnlPolicy poTnlPolicyAttr;
    /**
     * From here every field is optional, and each takes the next tag number in declaration order,
     * from 3 for poiIgnoreAcState up to 19 for poStaticFlowLabel.
     */
    public Integer poiIgnoreAcState;
    public QAsnPBBVsiInfo poPbbVsiInfo;
    public Integer poPbType;
    public Integer poSPRingSignaling;
    public Integer poSuppressInbound;
    public Integer poSuppressOutbound;
    public QAsnNVSList poExAttrList;
    /**
     * Unlike the optional Integers, this array gets no placeholder in deserialize. It keeps its
     * previous value unless tag 10 is read.
     */
    public byte[] postrVsiKey;
    public Integer poiVsiID;
    public Integer poLoopDetectStatus;
    public Integer poLoopDetectBlockStatus;
    public Integer poIgnoreVsiForward;
    public Integer poIgnoreVsiMultiForward;
    public Integer poSliceID;
    public Integer poControlWord;
    public Integer poPipeType;
    public Integer poStaticFlowLabel;

    /**
     * Builds an empty record. Mandatory integers are -1, every optional field is null and the four
     * mandatory byte arrays are null. oTrackAminVsiName is a fresh instance, because deserialize
     * decodes into it rather than creating one.
     */
    public QAsnVplsVsiBasic() {
        this.iVsiType = -1;
        this.iMtu = -1;
        this.poVrID = null;
        this.iVsiID = -1;
        this.iEncapsulationType = -1;
        this.oTrackAminVsiName = new QAsnUniResID();
        this.iTagType = -1;
        this.iAdminStatus = -1;
        this.iDeployStatus = -1;
        this.iRunStatus = -1;
        this.poOperBit = null;
        this.iSrvTagRole = -1;
        this.poTnlPolicyAttr = null;
        this.poiIgnoreAcState = null;
        this.poPbbVsiInfo = null;
        this.poPbType = null;
        this.poSPRingSignaling = null;
        this.poSuppressInbound = null;
        this.poSuppressOutbound = null;
        this.poExAttrList = null;
        this.postrVsiKey = null;
        this.poiVsiID = null;
        this.poLoopDetectStatus = null;
        this.poLoopDetectBlockStatus = null;
        this.poIgnoreVsiForward = null;
        this.poIgnoreVsiMultiForward = null;
        this.poSliceID = null;
        this.poControlWord = null;
        this.poPipeType = null;
        this.poStaticFlowLabel = null;
    }

    /**
     * Copies src field by field. Integer values are shared because Integer is immutable, byte
     * arrays are copied into new arrays, and nested records go through their own copy
     * constructors. src's four mandatory byte arrays must be non-null, since their lengths are
     * read with no check. Absent optional fields in src stay null here because nothing else
     * assigns them.
     */
    public QAsnVplsVsiBasic(QAsnVplsVsiBasic src) {
        this.iVsiType = src.iVsiType;
        this.iMtu = src.iMtu;
        if (src.poVrID != null) {
            this.poVrID = src.poVrID;
        }
        this.iVsiID = src.iVsiID;
        // A new array of the same length filled by arraycopy, so later edits to src.strVsiName do
        // not reach this copy.
        this.strVsiName = new byte[src.strVsiName.length];
        System.arraycopy(src.strVsiName, 0, this.strVsiName, 0, src.strVsiName.length);
        this.strDescription = new byte[src.strDescription.length];
        System.arraycopy(src.strDescription, 0, this.strDescription, 0, src.strDescription.length);
        this.iEncapsulationType = src.iEncapsulationType;
        this.strTnlPolicyName = new byte[src.strTnlPolicyName.length];
        System.arraycopy(src.strTnlPolicyName, 0, this.strTnlPolicyName, 0, src.strTnlPolicyName.length);
        this.oTrackAminVsiName = new QAsnUniResID(src.oTrackAminVsiName);
        this.iTagType = src.iTagType;
        this.strUserLable = new byte[src.strUserLable.length];
        System.arraycopy(src.strUserLable, 0, this.strUserLable, 0, src.strUserLable.length);
        this.iAdminStatus = src.iAdminStatus;
        this.iDeployStatus = src.iDeployStatus;
        this.iRunStatus = src.iRunStatus;
        if (src.poOperBit != null) {
            this.poOperBit = src.poOperBit;
        }
        this.iSrvTagRole = src.iSrvTagRole;
        // Nested optional records get a new object from their copy constructor instead of sharing
        // src's reference.
        if (src.poTnlPolicyAttr != null) {
            this.poTnlPolicyAttr = new QAsnTnlPolicy(src.poTnlPolicyAttr);
        }
        if (src.poiIgnoreAcState != null) {
            this.poiIgnoreAcState = src.poiIgnoreAcState;
        }
        if (src.poPbbVsiInfo != null) {
            this.poPbbVsiInfo = new QAsnPBBVsiInfo(src.poPbbVsiInfo);
        }
        if (src.poPbType != null) {
            this.poPbType = src.poPbType;
        }
        if (src.poSPRingSignaling != null) {
            this.poSPRingSignaling = src.poSPRingSignaling;
        }
        if (src.poSuppressInbound != null) {
            this.poSuppressInbound = src.poSuppressInbound;
        }
        if (src.poSuppressOutbound != null) {
            this.poSuppressOutbound = src.poSuppressOutbound;
        }
        if (src.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(src.poExAttrList);
        }
        // Copied like the mandatory arrays, but only when present. An empty array in src gives an
        // empty, non-null copy, which serialize still writes under tag 10.
        if (src.postrVsiKey != null) {
            this.postrVsiKey = new byte[src.postrVsiKey.length];
            System.arraycopy(src.postrVsiKey, 0, this.postrVsiKey, 0, src.postrVsiKey.length);
        }
        if (src.poiVsiID != null) {
            this.poiVsiID = src.poiVsiID;
        }
        if (src.poLoopDetectStatus != null) {
            this.poLoopDetectStatus = src.poLoopDetectStatus;
        }
        if (src.poLoopDetectBlockStatus != null) {
            this.poLoopDetectBlockStatus = src.poLoopDetectBlockStatus;
        }
        if (src.poIgnoreVsiForward != null) {
            this.poIgnoreVsiForward = src.poIgnoreVsiForward;
        }
        if (src.poIgnoreVsiMultiForward != null) {
            this.poIgnoreVsiMultiForward = src.poIgnoreVsiMultiForward;
        }
        if (src.poSliceID != null) {
            this.poSliceID = src.poSliceID;
        }
        if (src.poControlWord != null) {
            this.poControlWord = src.poControlWord;
        }
        if (src.poPipeType != null) {
            this.poPipeType = src.poPipeType;
        }
        if (src.poStaticFlowLabel != null) {
            this.poStaticFlowLabel = src.poStaticFlowLabel;
        }
    }

    /**
     * Writes the whole record as one sequence. serializeSequence returns a marker that finishedBy
     * closes at the end, so every field write must happen between those two calls. Fields go out
     * in declaration order, which is also the order deserialize reads them.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Mandatory integers are written untagged, each as a BigInteger built from the int value,
        // so -1 stays -1.
        enc.serializeInteger(BigInteger.valueOf(this.iVsiType));
        enc.serializeInteger(BigInteger.valueOf(this.iMtu));
        if (this.poVrID != null) {
            // Each optional field is preceded by setNextImplicit with its own tag, and deserialize
            // checks the same tag with isNextOptional. For example, poVrID = 5 puts tag (2, 0)
            // with 5 before iVsiID, while a null poVrID goes straight from iMtu to iVsiID.
            enc.setNextImplicit(Encoder.buildTag((byte)2, 0));
            enc.serializeInteger(BigInteger.valueOf((long)this.poVrID.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf(this.iVsiID));
        // Mandatory octet strings are written untagged and passed as they are, with no null check.
        enc.serializeOctetString(this.strVsiName);
        enc.serializeOctetString(this.strDescription);
        enc.serializeInteger(BigInteger.valueOf(this.iEncapsulationType));
        enc.serializeOctetString(this.strTnlPolicyName);
        // Nested record written inline with no tag. A null oTrackAminVsiName would throw here.
        this.oTrackAminVsiName.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iTagType));
        enc.serializeOctetString(this.strUserLable);
        enc.serializeInteger(BigInteger.valueOf(this.iAdminStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iDeployStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iRunStatus));
        if (this.poOperBit != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 1));
            enc.serializeInteger(BigInteger.valueOf((long)this.poOperBit.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf(this.iSrvTagRole));
        if (this.poTnlPolicyAttr != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 2));
            this.poTnlPolicyAttr.serialize(enc);
        }
        if (this.poiIgnoreAcState != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 3));
            enc.serializeInteger(BigInteger.valueOf((long)this.poiIgnoreAcState.intValue()));
        }
        if (this.poPbbVsiInfo != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 4));
            this.poPbbVsiInfo.serialize(enc);
        }
        if (this.poPbType != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 5));
            enc.serializeInteger(BigInteger.valueOf((long)this.poPbType.intValue()));
        }
        if (this.poSPRingSignaling != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 6));
            enc.serializeInteger(BigInteger.valueOf((long)this.poSPRingSignaling.intValue()));
        }
        if (this.poSuppressInbound != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 7));
            enc.serializeInteger(BigInteger.valueOf((long)this.poSuppressInbound.intValue()));
        }
        if (this.poSuppressOutbound != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 8));
            enc.serializeInteger(BigInteger.valueOf((long)this.poSuppressOutbound.intValue()));
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 9));
            this.poExAttrList.serialize(enc);
        }
        // Only null counts as absent, so an empty array still goes out under tag 10.
        if (this.postrVsiKey != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 10));
            enc.serializeOctetString(this.postrVsiKey);
        }
        if (this.poiVsiID != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 11));
            enc.serializeInteger(BigInteger.valueOf((long)this.poiVsiID.intValue()));
        }
        if (this.poLoopDetectStatus != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 12));
            enc.serializeInteger(BigInteger.valueOf((long)this.poLoopDetectStatus.intValue()));
        }
        if (this.poLoopDetectBlockStatus != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 13));
            enc.serializeInteger(BigInteger.valueOf((long)this.poLoopDetectBlockStatus.intValue()));
        }
        if (this.poIgnoreVsiForward != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 14));
            enc.serializeInteger(BigInteger.valueOf((long)this.poIgnoreVsiForward.intValue()));
        }
        if (this.poIgnoreVsiMultiForward != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 15));
            enc.serializeInteger(BigInteger.valueOf((long)this.poIgnoreVsiMultiForward.intValue()));
        }
        if (this.poSliceID != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 16));
            enc.serializeInteger(BigInteger.valueOf((long)this.poSliceID.intValue()));
        }
        if (this.poControlWord != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 17));
            enc.serializeInteger(BigInteger.valueOf((long)this.poControlWord.intValue()));
        }
        if (this.poPipeType != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 18));
            enc.serializeInteger(BigInteger.valueOf((long)this.poPipeType.intValue()));
        }
        if (this.poStaticFlowLabel != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 19));
            enc.serializeInteger(BigInteger.valueOf((long)this.poStaticFlowLabel.intValue()));
        }
        // Closes the sequence opened at the top, so it must stay the last write.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields into this existing object in exactly the order serialize writes them. A
     * mandatory integer is stored only when the decoder returns non-null, so a null keeps the
     * prior value, which is -1 on a fresh object. Optional fields missing from the input are never
     * set back to null. A fresh instance therefore shows null for each absent one, but a reused
     * instance keeps whatever it held before.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // int_value is reused for every integer read, and each read overwrites it before its null
        // check.
        BigInteger int_value = dec.deserializeInteger();
        if (null != int_value) {
            this.iVsiType = int_value.intValue();
        }
        int_value = dec.deserializeInteger();
        if (null != int_value) {
            this.iMtu = int_value.intValue();
        }
        // isNextOptional is checked against the same tag serialize used, and a false result means
        // the tagged field is read. The field is first set to Integer 0, so if the decoder then
        // returns a null integer the field ends up 0, not null.
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 0))) {
            this.poVrID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poVrID = int_value.intValue();
            }
        }
        int_value = dec.deserializeInteger();
        if (null != int_value) {
            this.iVsiID = int_value.intValue();
        }
        // Octet strings are assigned straight from the decoder with no null check, replacing any
        // earlier array.
        this.strVsiName = dec.deserializeOctetString();
        this.strDescription = dec.deserializeOctetString();
        int_value = dec.deserializeInteger();
        if (null != int_value) {
            this.iEncapsulationType = int_value.intValue();
        }
        this.strTnlPolicyName = dec.deserializeOctetString();
        // Decodes into the instance made by the constructor, so oTrackAminVsiName must not be null
        // when this runs.
        this.oTrackAminVsiName.deserialize(dec);
        int_value = dec.deserializeInteger();
        if (null != int_value) {
            this.iTagType = int_value.intValue();
        }
        this.strUserLable = dec.deserializeOctetString();
        int_value = dec.deserializeInteger();
        if (null != int_value) {
            this.iAdminStatus = int_value.intValue();
        }
        int_value = dec.deserializeInteger();
        if (null != int_value) {
            this.iDeployStatus = int_value.intValue();
        }
        int_value = dec.deserializeInteger();
        if (null != int_value) {
            this.iRunStatus = int_value.intValue();
        }
        // Same pattern as poVrID, with tag (2, 1) read between iRunStatus and iSrvTagRole. These
        // optional checks must keep the interleaving serialize uses, or the mandatory integer that
        // follows could be read under the wrong field.
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 1))) {
            this.poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 1));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poOperBit = int_value.intValue();
            }
        }
        int_value = dec.deserializeInteger();
        if (null != int_value) {
            this.iSrvTagRole = int_value.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 2))) {
            // Nested optional records are created new before decoding, dropping any earlier value.
            // The implicit tag is set just before the decoder is handed to the nested deserialize.
            this.poTnlPolicyAttr = new QAsnTnlPolicy();
            dec.setNextImplicit(Decoder.buildTag((byte)2, 2));
            this.poTnlPolicyAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 3))) {
            this.poiIgnoreAcState = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 3));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poiIgnoreAcState = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 4))) {
            this.poPbbVsiInfo = new QAsnPBBVsiInfo();
            dec.setNextImplicit(Decoder.buildTag((byte)2, 4));
            this.poPbbVsiInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 5))) {
            this.poPbType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 5));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poPbType = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 6))) {
            this.poSPRingSignaling = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 6));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poSPRingSignaling = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 7))) {
            this.poSuppressInbound = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 7));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poSuppressInbound = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 8))) {
            this.poSuppressOutbound = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 8));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poSuppressOutbound = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 9))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag((byte)2, 9));
            this.poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 10))) {
            // No placeholder here: postrVsiKey takes whatever deserializeOctetString returns.
            dec.setNextImplicit(Decoder.buildTag((byte)2, 10));
            this.postrVsiKey = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 11))) {
            this.poiVsiID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 11));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poiVsiID = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 12))) {
            this.poLoopDetectStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 12));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poLoopDetectStatus = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 13))) {
            this.poLoopDetectBlockStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 13));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poLoopDetectBlockStatus = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 14))) {
            this.poIgnoreVsiForward = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 14));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poIgnoreVsiForward = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 15))) {
            this.poIgnoreVsiMultiForward = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 15));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poIgnoreVsiMultiForward = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 16))) {
            this.poSliceID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 16));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poSliceID = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 17))) {
            this.poControlWord = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 17));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poControlWord = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 18))) {
            this.poPipeType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 18));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poPipeType = int_value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte)2, 19))) {
            this.poStaticFlowLabel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 19));
            int_value = dec.deserializeInteger();
            if (null != int_value) {
                this.poStaticFlowLabel = int_value.intValue();
            }
        }
        // Closes the sequence with the marker from deserializeSequence, so it must follow the last
        // optional read.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a brace-wrapped listing with one field per line at indent + 2 spaces, and nested
     * records printed at that deeper indent. Null optional fields are skipped entirely. The
     * closing brace comes after indent spaces with no newline, so a caller printing this as a
     * nested value can add its own comma after it. At indent 0 on a fresh object, the first field
     * line reads "  iVsiType = -1,".
     */
    public void print(PrintStream os, int indent) {
        int ii;
        // The opening line starts at the current cursor with no leading spaces, because a parent
        // printer has already written the field name on that line.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iVsiType = ");
        os.print(this.iVsiType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iMtu = ");
        os.print(this.iMtu);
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
        os.print("iVsiID = ");
        os.print(this.iVsiID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strVsiName = ");
        os.print(FStruFormat.convertToString(this.strVsiName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strDescription = ");
        os.print(FStruFormat.convertToString(this.strDescription));
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iEncapsulationType = ");
        os.print(this.iEncapsulationType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strTnlPolicyName = ");
        os.print(FStruFormat.convertToString(this.strTnlPolicyName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oTrackAminVsiName = ");
        // The nested print starts on this same line after the name and ends right after its
        // closing brace, so the comma lands after '}'.
        this.oTrackAminVsiName.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iTagType = ");
        os.print(this.iTagType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strUserLable = ");
        os.print(FStruFormat.convertToString(this.strUserLable));
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iAdminStatus = ");
        os.print(this.iAdminStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iDeployStatus = ");
        os.print(this.iDeployStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iRunStatus = ");
        os.print(this.iRunStatus);
        os.println(',');
        if (this.poOperBit != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poOperBit = ");
            os.print(this.poOperBit.toString());
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iSrvTagRole = ");
        os.print(this.iSrvTagRole);
        os.println(',');
        if (this.poTnlPolicyAttr != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poTnlPolicyAttr = ");
            this.poTnlPolicyAttr.print(os, indent + 2);
            os.println(',');
        }
        if (this.poiIgnoreAcState != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiIgnoreAcState = ");
            os.print(this.poiIgnoreAcState.toString());
            os.println(',');
        }
        if (this.poPbbVsiInfo != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poPbbVsiInfo = ");
            this.poPbbVsiInfo.print(os, indent + 2);
            os.println(',');
        }
        if (this.poPbType != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poPbType = ");
            os.print(this.poPbType.toString());
            os.println(',');
        }
        if (this.poSPRingSignaling != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poSPRingSignaling = ");
            os.print(this.poSPRingSignaling.toString());
            os.println(',');
        }
        if (this.poSuppressInbound != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poSuppressInbound = ");
            os.print(this.poSuppressInbound.toString());
            os.println(',');
        }
        if (this.poSuppressOutbound != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poSuppressOutbound = ");
            os.print(this.poSuppressOutbound.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (this.postrVsiKey != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrVsiKey = ");
            os.print(FStruFormat.convertToString(this.postrVsiKey));
            os.println(',');
        }
        if (this.poiVsiID != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiVsiID = ");
            os.print(this.poiVsiID.toString());
            os.println(',');
        }
        if (this.poLoopDetectStatus != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poLoopDetectStatus = ");
            os.print(this.poLoopDetectStatus.toString());
            os.println(',');
        }
        if (this.poLoopDetectBlockStatus != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poLoopDetectBlockStatus = ");
            os.print(this.poLoopDetectBlockStatus.toString());
            os.println(',');
        }
        if (this.poIgnoreVsiForward != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poIgnoreVsiForward = ");
            os.print(this.poIgnoreVsiForward.toString());
            os.println(',');
        }
        if (this.poIgnoreVsiMultiForward != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poIgnoreVsiMultiForward = ");
            os.print(this.poIgnoreVsiMultiForward.toString());
            os.println(',');
        }
        if (this.poSliceID != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poSliceID = ");
            os.print(this.poSliceID.toString());
            os.println(',');
        }
        if (this.poControlWord != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poControlWord = ");
            os.print(this.poControlWord.toString());
            os.println(',');
        }
        if (this.poPipeType != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poPipeType = ");
            os.print(this.poPipeType.toString());
            os.println(',');
        }
        // poStaticFlowLabel, the last field, ends its line with no comma. When it is null, the
        // last line before '}' is the previous printed field and keeps its trailing comma.
        if (this.poStaticFlowLabel != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poStaticFlowLabel = ");
            os.print(this.poStaticFlowLabel.toString());
            os.println();
        }
        // The closing brace goes at the caller's indent, one level out from the fields.
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Same listing at indent 0, for top-level printing.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Captures print output in an in-memory buffer. Closing the PrintStream flushes it before
     * baos.toString decodes the bytes with the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
