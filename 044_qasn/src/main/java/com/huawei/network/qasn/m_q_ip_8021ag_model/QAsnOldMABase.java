/*
 * Holds one record made of a nested index, three required integers and fourteen optional fields,
 * and converts it to and from the tagged sequence form used by Encoder and Decoder, with a
 * readable text dump as well. serialize and deserialize walk the fields in the same fixed order.
 * Each optional field carries its own implicit tag, numbered 0 to 13, so the two methods must
 * change together whenever a field is added, removed or reordered. A null optional field means
 * absent: serialize skips it, print leaves it out, and deserialize fills it only when
 * isNextOptional returns false for its tag. The copy constructor, print and toString hand the
 * nested parts to QAsnOldMAIndex, QAsnSingleReturn and QAsnUniResID.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldMABase implements FStruct {
/**
 * Required nested key. It is created with the object and always written first. serialize, print
 * and the copy constructor use it without a null check.
 */
public QAsnOldMAIndex oIndex = new QAsnOldMAIndex();
/**
 * The three required integers start at -1. If never assigned, that value is encoded as is, and
 * deserialize keeps it when the decoder yields null for the field.
 */
public int iLevel = (int) -1;
public int iCCInterval = (int) -1;
public int iPacketPriority = (int) -1;
/**
 * Null means absent for this field and for every po field below it. Each non-null one is written
 * under its own implicit tag, from 0 here up to 13 for poisPWMeasureMode.
 */
public byte[] poServiceFdn = null;
public Integer poVLANID = null;
public Integer poRMEPActiveTime = null;
public Integer poAlarmOccurTime = null;
public Integer poAlarmFinishTime = null;
public Integer poAisEnable = null;
public Integer poAisInterval = null;
public Integer poAisLevel = null;
public Integer poAisSuppression = null;
public QAsnSingleReturn poReturn = null;
public Integer poAssociateStatus = null;
public QAsnUniResID poAssociateObj = null;
public Integer poAssociateDirection = null;
public Integer poisPWMeasureMode = null;

public QAsnOldMABase() {
}

/**
 * Copies source field by field. The octet string and the three nested structures become new
 * instances, while the Integer fields share the source's boxed values, which cannot change. Null
 * optional fields are skipped, so they keep this copy's null default.
 */
public QAsnOldMABase(QAsnOldMABase source) {
    this.oIndex = new QAsnOldMAIndex(source.oIndex);
    this.iLevel = source.iLevel;
    this.iCCInterval = source.iCCInterval;
    this.iPacketPriority = source.iPacketPriority;
    if (source.poServiceFdn != null) {
        // A fresh array, so later byte changes in either object do not show in the other.
        poServiceFdn = new byte[source.poServiceFdn.length];
        System.arraycopy(source.poServiceFdn, 0, poServiceFdn, 0, source.poServiceFdn.length);
    }
    if (source.poVLANID != null)
        this.poVLANID = source.poVLANID;
    if (source.poRMEPActiveTime != null)
        this.poRMEPActiveTime = source.poRMEPActiveTime;
    if (source.poAlarmOccurTime != null)
        this.poAlarmOccurTime = source.poAlarmOccurTime;
    if (source.poAlarmFinishTime != null)
        this.poAlarmFinishTime = source.poAlarmFinishTime;
    if (source.poAisEnable != null)
        this.poAisEnable = source.poAisEnable;
    if (source.poAisInterval != null)
        this.poAisInterval = source.poAisInterval;
    if (source.poAisLevel != null)
        this.poAisLevel = source.poAisLevel;
    if (source.poAisSuppression != null)
        this.poAisSuppression = source.poAisSuppression;
    if (source.poReturn != null)
        this.poReturn = new QAsnSingleReturn(source.poReturn);
    if (source.poAssociateStatus != null)
        this.poAssociateStatus = source.poAssociateStatus;
    if (source.poAssociateObj != null)
        this.poAssociateObj = new QAsnUniResID(source.poAssociateObj);
    if (source.poAssociateDirection != null)
        this.poAssociateDirection = source.poAssociateDirection;
    if (source.poisPWMeasureMode != null)
        this.poisPWMeasureMode = source.poisPWMeasureMode;
}

/**
 * Opens a sequence and keeps the handle that finishedBy needs to close it. Fields are written in
 * declaration order, which is the order deserialize reads them.
 */
public void serialize(Encoder encoder_$) throws FStruException {
    int sSEQ_seq_of_$ = encoder_$.serializeSequence();
    this.oIndex.serialize(encoder_$);
    BigInteger bITMP_$;
    // BigInteger.valueOf converts the int exactly, so a -1 default is encoded as a negative
    // integer, not skipped.
    bITMP_$ = BigInteger.valueOf(this.iLevel);
    encoder_$.serializeInteger(bITMP_$);
    bITMP_$ = BigInteger.valueOf(this.iCCInterval);
    encoder_$.serializeInteger(bITMP_$);
    bITMP_$ = BigInteger.valueOf(this.iPacketPriority);
    encoder_$.serializeInteger(bITMP_$);
    if (this.poServiceFdn !=null) {
        // The implicit tag is set just before the value it labels. Its second number is the
        // field's position among the optional fields, and deserialize checks the same number for
        // the same field.
        encoder_$.setNextImplicit(Encoder.buildTag(2, 0));
        encoder_$.serializeOctetString(this.poServiceFdn);
    }
    if (this.poVLANID !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 1));
        bITMP_$ = BigInteger.valueOf(this.poVLANID.intValue());
        encoder_$.serializeInteger(bITMP_$);
    }
    if (this.poRMEPActiveTime !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 2));
        bITMP_$ = BigInteger.valueOf(this.poRMEPActiveTime.intValue());
        encoder_$.serializeInteger(bITMP_$);
    }
    if (this.poAlarmOccurTime !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 3));
        bITMP_$ = BigInteger.valueOf(this.poAlarmOccurTime.intValue());
        encoder_$.serializeInteger(bITMP_$);
    }
    if (this.poAlarmFinishTime !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 4));
        bITMP_$ = BigInteger.valueOf(this.poAlarmFinishTime.intValue());
        encoder_$.serializeInteger(bITMP_$);
    }
    if (this.poAisEnable !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 5));
        bITMP_$ = BigInteger.valueOf(this.poAisEnable.intValue());
        encoder_$.serializeInteger(bITMP_$);
    }
    if (this.poAisInterval !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 6));
        bITMP_$ = BigInteger.valueOf(this.poAisInterval.intValue());
        encoder_$.serializeInteger(bITMP_$);
    }
    if (this.poAisLevel !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 7));
        bITMP_$ = BigInteger.valueOf(this.poAisLevel.intValue());
        encoder_$.serializeInteger(bITMP_$);
    }
    if (this.poAisSuppression !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 8));
        bITMP_$ = BigInteger.valueOf(this.poAisSuppression.intValue());
        encoder_$.serializeInteger(bITMP_$);
    }
    if (this.poReturn !=null) {
        // A nested structure writes itself after its tag is set, in the same way the integer
        // fields do.
        encoder_$.setNextImplicit(Encoder.buildTag(2, 9));
        this.poReturn.serialize(encoder_$);
    }
    if (this.poAssociateStatus !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 10));
        bITMP_$ = BigInteger.valueOf(this.poAssociateStatus.intValue());
        encoder_$.serializeInteger(bITMP_$);
    }
    if (this.poAssociateObj !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 11));
        this.poAssociateObj.serialize(encoder_$);
    }
    if (this.poAssociateDirection !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 12));
        bITMP_$ = BigInteger.valueOf(this.poAssociateDirection.intValue());
        encoder_$.serializeInteger(bITMP_$);
    }
    if (this.poisPWMeasureMode !=null) {
        encoder_$.setNextImplicit(Encoder.buildTag(2, 13));
        bITMP_$ = BigInteger.valueOf(this.poisPWMeasureMode.intValue());
        encoder_$.serializeInteger(bITMP_$);
    }
    // Hands back the handle from serializeSequence to close this sequence.
    encoder_$.finishedBy(sSEQ_seq_of_$);    
}

/**
 * Reads fields in exactly the order serialize writes them and updates this object in place.
 * Nothing is cleared first, so an optional field missing from the input keeps whatever it held
 * before; decode into a fresh instance to get nulls for missing fields.
 */
public void deserialize(Decoder decoder_$) throws FStruException {
    int sSEQ_seq_of_$ = decoder_$.deserializeSequence();
    this.oIndex.deserialize(decoder_$);
    BigInteger bITMP_$;
    // A null result keeps the current value, which is -1 on a fresh object. intValue keeps only
    // the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
    bITMP_$ = decoder_$.deserializeInteger();
    if (null != bITMP_$) {
        this.iLevel = bITMP_$.intValue();
    }
    bITMP_$ = decoder_$.deserializeInteger();
    if (null != bITMP_$) {
        this.iCCInterval = bITMP_$.intValue();
    }
    bITMP_$ = decoder_$.deserializeInteger();
    if (null != bITMP_$) {
        this.iPacketPriority = bITMP_$.intValue();
    }
    // The octet string is read only when isNextOptional returns false for tag 0, and the implicit
    // tag is set just before the read.
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 0))) {
        decoder_$.setNextImplicit(Decoder.buildTag(2, 0));
        this.poServiceFdn = decoder_$.deserializeOctetString();
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 1))) {
        // The field is set to 0 first, so if the entry is present but deserializeInteger returns
        // null, the field ends up 0 rather than null.
        this.poVLANID = new Integer(0);
        decoder_$.setNextImplicit(Decoder.buildTag(2, 1));
        bITMP_$ = decoder_$.deserializeInteger();
        if (null != bITMP_$) {
            this.poVLANID = bITMP_$.intValue();
        }
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 2))) {
        this.poRMEPActiveTime = new Integer(0);
        decoder_$.setNextImplicit(Decoder.buildTag(2, 2));
        bITMP_$ = decoder_$.deserializeInteger();
        if (null != bITMP_$) {
            this.poRMEPActiveTime = bITMP_$.intValue();
        }
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 3))) {
        this.poAlarmOccurTime = new Integer(0);
        decoder_$.setNextImplicit(Decoder.buildTag(2, 3));
        bITMP_$ = decoder_$.deserializeInteger();
        if (null != bITMP_$) {
            this.poAlarmOccurTime = bITMP_$.intValue();
        }
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 4))) {
        this.poAlarmFinishTime = new Integer(0);
        decoder_$.setNextImplicit(Decoder.buildTag(2, 4));
        bITMP_$ = decoder_$.deserializeInteger();
        if (null != bITMP_$) {
            this.poAlarmFinishTime = bITMP_$.intValue();
        }
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 5))) {
        this.poAisEnable = new Integer(0);
        decoder_$.setNextImplicit(Decoder.buildTag(2, 5));
        bITMP_$ = decoder_$.deserializeInteger();
        if (null != bITMP_$) {
            this.poAisEnable = bITMP_$.intValue();
        }
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 6))) {
        this.poAisInterval = new Integer(0);
        decoder_$.setNextImplicit(Decoder.buildTag(2, 6));
        bITMP_$ = decoder_$.deserializeInteger();
        if (null != bITMP_$) {
            this.poAisInterval = bITMP_$.intValue();
        }
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 7))) {
        this.poAisLevel = new Integer(0);
        decoder_$.setNextImplicit(Decoder.buildTag(2, 7));
        bITMP_$ = decoder_$.deserializeInteger();
        if (null != bITMP_$) {
            this.poAisLevel = bITMP_$.intValue();
        }
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 8))) {
        this.poAisSuppression = new Integer(0);
        decoder_$.setNextImplicit(Decoder.buildTag(2, 8));
        bITMP_$ = decoder_$.deserializeInteger();
        if (null != bITMP_$) {
            this.poAisSuppression = bITMP_$.intValue();
        }
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 9))) {
        // A fresh nested object is created so its own deserialize has somewhere to write. Any
        // earlier poReturn is replaced.
        this.poReturn = new QAsnSingleReturn();
        decoder_$.setNextImplicit(Decoder.buildTag(2, 9));
        this.poReturn.deserialize(decoder_$);
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 10))) {
        this.poAssociateStatus = new Integer(0);
        decoder_$.setNextImplicit(Decoder.buildTag(2, 10));
        bITMP_$ = decoder_$.deserializeInteger();
        if (null != bITMP_$) {
            this.poAssociateStatus = bITMP_$.intValue();
        }
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 11))) {
        // Same pattern as poReturn: a new QAsnUniResID replaces any previous one before it decodes
        // itself.
        this.poAssociateObj = new QAsnUniResID();
        decoder_$.setNextImplicit(Decoder.buildTag(2, 11));
        this.poAssociateObj.deserialize(decoder_$);
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 12))) {
        this.poAssociateDirection = new Integer(0);
        decoder_$.setNextImplicit(Decoder.buildTag(2, 12));
        bITMP_$ = decoder_$.deserializeInteger();
        if (null != bITMP_$) {
            this.poAssociateDirection = bITMP_$.intValue();
        }
    }
    if (!decoder_$.isNextOptional(Decoder.buildTag(2, 13))) {
        this.poisPWMeasureMode = new Integer(0);
        decoder_$.setNextImplicit(Decoder.buildTag(2, 13));
        bITMP_$ = decoder_$.deserializeInteger();
        if (null != bITMP_$) {
            this.poisPWMeasureMode = bITMP_$.intValue();
        }
    }
    // Closes the sequence using the handle from deserializeSequence.
    decoder_$.finishedBy(sSEQ_seq_of_$);    
}

/**
 * Writes a multi-line dump. Field lines are indented iIdent_$ + 2 spaces, and the closing brace is
 * indented iIdent_$ spaces with no newline after it, so a parent such as the list can print a
 * comma right after it. For example, print(out, 4) puts fields at 6 spaces and passes 6 to oIndex,
 * whose own fields then sit at 8. Absent optional fields are omitted.
 */
public void print(java.io.PrintStream out_$, int iIdent_$) {
    out_$.println("{ -- SEQUENCE --");
    for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
        out_$.print(' ');
    }
    out_$.print("oIndex = ");
    // oIndex prints its opening brace on the current line, so the label and the brace share a
    // line.
    this.oIndex.print(out_$, iIdent_$ + 2);
    out_$.println(',');
    for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
        out_$.print(' ');
    }
    out_$.print("iLevel = ");
    out_$.print(this.iLevel);
    out_$.println(',');
    for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
        out_$.print(' ');
    }
    out_$.print("iCCInterval = ");
    out_$.print(this.iCCInterval);
    out_$.println(',');
    for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
        out_$.print(' ');
    }
    out_$.print("iPacketPriority = ");
    out_$.print(this.iPacketPriority);
    out_$.println(',');
    if (this.poServiceFdn !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poServiceFdn = ");
        // Bytes are shown through FStruFormat.convertToString, not printed as raw values.
        out_$.print(FStruFormat.convertToString(this.poServiceFdn));
        out_$.println(',');
    }
    if (this.poVLANID !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poVLANID = ");
        out_$.print(this.poVLANID.toString());
        out_$.println(',');
    }
    if (this.poRMEPActiveTime !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poRMEPActiveTime = ");
        out_$.print(this.poRMEPActiveTime.toString());
        out_$.println(',');
    }
    if (this.poAlarmOccurTime !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poAlarmOccurTime = ");
        out_$.print(this.poAlarmOccurTime.toString());
        out_$.println(',');
    }
    if (this.poAlarmFinishTime !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poAlarmFinishTime = ");
        out_$.print(this.poAlarmFinishTime.toString());
        out_$.println(',');
    }
    if (this.poAisEnable !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poAisEnable = ");
        out_$.print(this.poAisEnable.toString());
        out_$.println(',');
    }
    if (this.poAisInterval !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poAisInterval = ");
        out_$.print(this.poAisInterval.toString());
        out_$.println(',');
    }
    if (this.poAisLevel !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poAisLevel = ");
        out_$.print(this.poAisLevel.toString());
        out_$.println(',');
    }
    if (this.poAisSuppression !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poAisSuppression = ");
        out_$.print(this.poAisSuppression.toString());
        out_$.println(',');
    }
    if (this.poReturn !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poReturn = ");
        this.poReturn.print(out_$, iIdent_$ + 2);
        out_$.println(',');
    }
    if (this.poAssociateStatus !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poAssociateStatus = ");
        out_$.print(this.poAssociateStatus.toString());
        out_$.println(',');
    }
    if (this.poAssociateObj !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poAssociateObj = ");
        this.poAssociateObj.print(out_$, iIdent_$ + 2);
        out_$.println(',');
    }
    if (this.poAssociateDirection !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poAssociateDirection = ");
        out_$.print(this.poAssociateDirection.toString());
        out_$.println(',');
    }
    if (this.poisPWMeasureMode !=null) {
        for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
            out_$.print(' ');
        }
        out_$.print("poisPWMeasureMode = ");
        out_$.print(this.poisPWMeasureMode.toString());
        // The last field ends with a plain newline instead of a comma.
        out_$.println();
    }
    for (int ii_$ = 0; ii_$ < iIdent_$; ii_$++) {
        out_$.print(' ');
    }
    out_$.print('}');
}

/**
 * Starts at indent zero, so the closing brace sits in the first column.
 */
public void print(java.io.PrintStream out_$) {
    this.print(out_$, 0);
}

/**
 * Captures print output in memory using the platform default charset. The result ends with '}' and
 * has no trailing newline.
 */
public String toString() {
    java.io.ByteArrayOutputStream baos_$ = 
        new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps_$ = new java.io.PrintStream(baos_$);
    this.print(ps_$);
    ps_$.close();
    return baos_$.toString();
}

}


/*
 * SEQUENCE definition
 */
