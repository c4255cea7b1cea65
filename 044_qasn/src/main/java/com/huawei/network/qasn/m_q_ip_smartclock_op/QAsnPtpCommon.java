/*
 * Holds up to twenty-four optional values (integers, byte arrays and one nested name-value list)
 * and converts them to and from one encoded SEQUENCE through the imported Encoder and Decoder, and
 * also prints them as indented text. A null field means the value is absent. serialize writes only
 * the non-null fields, and deserialize reads back only the fields that the decoder reports as
 * present. Both walk the fields in the same fixed order, tag number 0 through 23, and both pair
 * the opening sequence call with a closing finishedBy call. The copy constructor and print follow
 * that same field order, and toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Instances are built empty or as a copy of another instance, then filled either by assigning the
 * public fields directly or by calling deserialize. Nothing here synchronizes access to the public
 * fields.
 */
public class QAsnPtpCommon implements FStruct {

    // public-Fields
    public byte[] ptpUtcTime; //OPTIONAL
    /**
     * Each field's tag number in serialize and deserialize equals its position in this list, with
     * ptpUtcTime as 0. For example poPtpDeviceType uses 1, poMask uses 18 and poRunMode uses 23.
     * If you add or reorder a field, change its tag in both methods so they still match.
     */
    public Integer poPtpDeviceType; //OPTIONAL
    public Integer poPtpStaticBmc; //OPTIONAL
    public Integer poPtpSlaveOnly; //OPTIONAL
    public Integer poPtpPassiveMeasure; //OPTIONAL
    public Integer poPtpMultiMode; //OPTIONAL
    public Integer poPtpTodPro; //OPTIONAL
    /**
     * The byte-array fields are written as octet strings and printed through
     * FStruFormat.convertToString. The integer fields are written as INTEGER values.
     */
    public byte[] poPtpLocalClkid; //OPTIONAL
    public byte[] poPtpSrcTraceClkid; //OPTIONAL
    public byte[] poPtpSrcTracePort; //OPTIONAL
    public Integer poPtpTraceStep; //OPTIONAL
    public Integer poPtpPassiveMeasureTlv; //OPTIONAL
    public Integer poPtpClockClassTlv; //OPTIONAL
    public Integer poPtpTimeOffsetSumTlv; //OPTIONAL
    public Integer poPtpStdTimeOffsetTlv; //OPTIONAL
    public Integer poPtpProfile; //OPTIONAL
    public Integer poPtpPowerRelay; //OPTIONAL
    public Integer poPtpBcodePort1; //OPTIONAL
    public Integer poMask; //OPTIONAL
    /**
     * This nested list is written by its own serialize under tag 19 and read by its own
     * deserialize. It is not handled with a primitive octet-string or integer call.
     */
    public QAsnNVSList poExtendAttrs; //OPTIONAL
    public byte[] poPtpSrcTracePortFDN; //OPTIONAL
    public Integer poPtpEnableStatus; //OPTIONAL
    public byte[] poAssNodeId; //OPTIONAL
    public Integer poRunMode; //OPTIONAL




    // Constructors
    public QAsnPtpCommon() {
        // Every field starts as null. A freshly built instance therefore serializes as an empty
        // sequence and prints only the opening and closing lines.
        this.ptpUtcTime = null;
        this.poPtpDeviceType = null;
        this.poPtpStaticBmc = null;
        this.poPtpSlaveOnly = null;
        this.poPtpPassiveMeasure = null;
        this.poPtpMultiMode = null;
        this.poPtpTodPro = null;
        this.poPtpLocalClkid = null;
        this.poPtpSrcTraceClkid = null;
        this.poPtpSrcTracePort = null;
        this.poPtpTraceStep = null;
        this.poPtpPassiveMeasureTlv = null;
        this.poPtpClockClassTlv = null;
        this.poPtpTimeOffsetSumTlv = null;
        this.poPtpStdTimeOffsetTlv = null;
        this.poPtpProfile = null;
        this.poPtpPowerRelay = null;
        this.poPtpBcodePort1 = null;
        this.poMask = null;
        this.poExtendAttrs = null;
        this.poPtpSrcTracePortFDN = null;
        this.poPtpEnableStatus = null;
        this.poAssNodeId = null;
        this.poRunMode = null;

    }

    /**
     * Copies the given instance field by field. A null original throws NullPointerException on the
     * first field access. Byte arrays are copied into new arrays, so later changes to the
     * original's arrays do not reach this copy. Integer objects are immutable, so sharing the
     * reference is enough.
     */
    public QAsnPtpCommon(QAsnPtpCommon original) {
        if (original.ptpUtcTime != null) {
            // Allocates a new array of the same length and copies every byte, so the two instances
            // never share the buffer. An empty array copies as an empty array, not as null.
            this.ptpUtcTime = new byte[original.ptpUtcTime.length];
            System.arraycopy(original.ptpUtcTime, 0, this.ptpUtcTime, 0, original.ptpUtcTime.length);
        } else {
            this.ptpUtcTime = null;
        }
        if (original.poPtpDeviceType != null) {
            // Both branches of each Integer check give the same result as a plain assignment,
            // because a null original field leaves this field null either way.
            this.poPtpDeviceType = original.poPtpDeviceType;
        } else {
            this.poPtpDeviceType = null;
        }
        if (original.poPtpStaticBmc != null) {
            this.poPtpStaticBmc = original.poPtpStaticBmc;
        } else {
            this.poPtpStaticBmc = null;
        }
        if (original.poPtpSlaveOnly != null) {
            this.poPtpSlaveOnly = original.poPtpSlaveOnly;
        } else {
            this.poPtpSlaveOnly = null;
        }
        if (original.poPtpPassiveMeasure != null) {
            this.poPtpPassiveMeasure = original.poPtpPassiveMeasure;
        } else {
            this.poPtpPassiveMeasure = null;
        }
        if (original.poPtpMultiMode != null) {
            this.poPtpMultiMode = original.poPtpMultiMode;
        } else {
            this.poPtpMultiMode = null;
        }
        if (original.poPtpTodPro != null) {
            this.poPtpTodPro = original.poPtpTodPro;
        } else {
            this.poPtpTodPro = null;
        }
        if (original.poPtpLocalClkid != null) {
            this.poPtpLocalClkid = new byte[original.poPtpLocalClkid.length];
            System.arraycopy(original.poPtpLocalClkid, 0, this.poPtpLocalClkid, 0, original.poPtpLocalClkid.length);
        } else {
            this.poPtpLocalClkid = null;
        }
        if (original.poPtpSrcTraceClkid != null) {
            this.poPtpSrcTraceClkid = new byte[original.poPtpSrcTraceClkid.length];
            System.arraycopy(original.poPtpSrcTraceClkid, 0, this.poPtpSrcTraceClkid, 0, original.poPtpSrcTraceClkid.length);
        } else {
            this.poPtpSrcTraceClkid = null;
        }
        if (original.poPtpSrcTracePort != null) {
            this.poPtpSrcTracePort = new byte[original.poPtpSrcTracePort.length];
            System.arraycopy(original.poPtpSrcTracePort, 0, this.poPtpSrcTracePort, 0, original.poPtpSrcTracePort.length);
        } else {
            this.poPtpSrcTracePort = null;
        }
        if (original.poPtpTraceStep != null) {
            this.poPtpTraceStep = original.poPtpTraceStep;
        } else {
            this.poPtpTraceStep = null;
        }
        if (original.poPtpPassiveMeasureTlv != null) {
            this.poPtpPassiveMeasureTlv = original.poPtpPassiveMeasureTlv;
        } else {
            this.poPtpPassiveMeasureTlv = null;
        }
        if (original.poPtpClockClassTlv != null) {
            this.poPtpClockClassTlv = original.poPtpClockClassTlv;
        } else {
            this.poPtpClockClassTlv = null;
        }
        if (original.poPtpTimeOffsetSumTlv != null) {
            this.poPtpTimeOffsetSumTlv = original.poPtpTimeOffsetSumTlv;
        } else {
            this.poPtpTimeOffsetSumTlv = null;
        }
        if (original.poPtpStdTimeOffsetTlv != null) {
            this.poPtpStdTimeOffsetTlv = original.poPtpStdTimeOffsetTlv;
        } else {
            this.poPtpStdTimeOffsetTlv = null;
        }
        if (original.poPtpProfile != null) {
            this.poPtpProfile = original.poPtpProfile;
        } else {
            this.poPtpProfile = null;
        }
        if (original.poPtpPowerRelay != null) {
            this.poPtpPowerRelay = original.poPtpPowerRelay;
        } else {
            this.poPtpPowerRelay = null;
        }
        if (original.poPtpBcodePort1 != null) {
            this.poPtpBcodePort1 = original.poPtpBcodePort1;
        } else {
            this.poPtpBcodePort1 = null;
        }
        if (original.poMask != null) {
            this.poMask = original.poMask;
        } else {
            this.poMask = null;
        }
        if (original.poExtendAttrs != null) {
            // The nested list is copied through QAsnNVSList's own copy constructor. How deep that
            // copy goes depends on that class.
            this.poExtendAttrs = new QAsnNVSList(original.poExtendAttrs);
        } else {
            this.poExtendAttrs = null;
        }
        if (original.poPtpSrcTracePortFDN != null) {
            this.poPtpSrcTracePortFDN = new byte[original.poPtpSrcTracePortFDN.length];
            System.arraycopy(original.poPtpSrcTracePortFDN, 0, this.poPtpSrcTracePortFDN, 0, original.poPtpSrcTracePortFDN.length);
        } else {
            this.poPtpSrcTracePortFDN = null;
        }
        if (original.poPtpEnableStatus != null) {
            this.poPtpEnableStatus = original.poPtpEnableStatus;
        } else {
            this.poPtpEnableStatus = null;
        }
        if (original.poAssNodeId != null) {
            this.poAssNodeId = new byte[original.poAssNodeId.length];
            System.arraycopy(original.poAssNodeId, 0, this.poAssNodeId, 0, original.poAssNodeId.length);
        } else {
            this.poAssNodeId = null;
        }
        if (original.poRunMode != null) {
            this.poRunMode = original.poRunMode;
        } else {
            this.poRunMode = null;
        }
    }

    // Encoder/Decoder
    public void serialize(Encoder enc) throws FStruException {
        // The returned value must be passed unchanged to finishedBy at the end. Any field written
        // between these two calls becomes part of this sequence.
        int extLength = enc.serializeSequence();

        if (this.ptpUtcTime != null) {
            // setNextImplicit must come directly before the value it applies to, because it sets
            // the tag for the next item the encoder writes. Moving another write between them
            // would put the tag on the wrong item.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.ptpUtcTime);
        }

        if (this.poPtpDeviceType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // Widens the Integer to a BigInteger, because the encoder's integer writer takes
            // BigInteger. For example, poPtpDeviceType = 3 is written as BigInteger 3. Negative
            // values keep their sign.
            enc.serializeInteger(BigInteger.valueOf(this.poPtpDeviceType.intValue()));
        }

        if (this.poPtpStaticBmc != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpStaticBmc.intValue()));
        }

        if (this.poPtpSlaveOnly != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpSlaveOnly.intValue()));
        }

        if (this.poPtpPassiveMeasure != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpPassiveMeasure.intValue()));
        }

        if (this.poPtpMultiMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpMultiMode.intValue()));
        }

        if (this.poPtpTodPro != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpTodPro.intValue()));
        }

        if (this.poPtpLocalClkid != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(this.poPtpLocalClkid);
        }

        if (this.poPtpSrcTraceClkid != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(this.poPtpSrcTraceClkid);
        }

        if (this.poPtpSrcTracePort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(this.poPtpSrcTracePort);
        }

        if (this.poPtpTraceStep != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpTraceStep.intValue()));
        }

        if (this.poPtpPassiveMeasureTlv != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpPassiveMeasureTlv.intValue()));
        }

        if (this.poPtpClockClassTlv != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpClockClassTlv.intValue()));
        }

        if (this.poPtpTimeOffsetSumTlv != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpTimeOffsetSumTlv.intValue()));
        }

        if (this.poPtpStdTimeOffsetTlv != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpStdTimeOffsetTlv.intValue()));
        }

        if (this.poPtpProfile != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpProfile.intValue()));
        }

        if (this.poPtpPowerRelay != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpPowerRelay.intValue()));
        }

        if (this.poPtpBcodePort1 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpBcodePort1.intValue()));
        }

        if (this.poMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            enc.serializeInteger(BigInteger.valueOf(this.poMask.intValue()));
        }

        if (this.poExtendAttrs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            // The tag set just before this call applies to the nested list's own sequence header.
            // This works only if the list's serialize starts by writing that header.
            this.poExtendAttrs.serialize(enc);
        }

        if (this.poPtpSrcTracePortFDN != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            enc.serializeOctetString(this.poPtpSrcTracePortFDN);
        }

        if (this.poPtpEnableStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            enc.serializeInteger(BigInteger.valueOf(this.poPtpEnableStatus.intValue()));
        }

        if (this.poAssNodeId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 22));
            enc.serializeOctetString(this.poAssNodeId);
        }

        if (this.poRunMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 23));
            enc.serializeInteger(BigInteger.valueOf(this.poRunMode.intValue()));
        }


        // Closes the sequence opened at the start, using the value saved there.
        enc.finishedBy(extLength);
    }

    /**
     * Reads fields in the same order serialize writes them, tag 0 through 23. Fields that the
     * decoder does not report as present keep whatever value they held before the call. Reusing an
     * instance can therefore mix old values with newly decoded ones unless the caller resets it
     * first.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // The value saved here is handed back to finishedBy after the last field, which ties the
        // end of decoding to this sequence.
        int extLength = dec.deserializeSequence();

        // The field is read only when isNextOptional returns false for this tag. Otherwise it is
        // skipped and left unchanged.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.ptpUtcTime = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Sets 0 first, so the field ends up as 0 rather than its previous value if the
            // decoder returns a null BigInteger for a present field.
            this.poPtpDeviceType=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger poPtpDeviceTypeInt = dec.deserializeInteger();
            // BigInteger.intValue keeps only the low 32 bits. A decoded value of 4294967297 (2^32
            // + 1) becomes 1 with no error, and values outside the int range can change sign.
            if(null!=poPtpDeviceTypeInt){this.poPtpDeviceType = poPtpDeviceTypeInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poPtpStaticBmc=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger poPtpStaticBmcInt = dec.deserializeInteger();
            if(null!=poPtpStaticBmcInt){this.poPtpStaticBmc = poPtpStaticBmcInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poPtpSlaveOnly=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger poPtpSlaveOnlyInt = dec.deserializeInteger();
            if(null!=poPtpSlaveOnlyInt){this.poPtpSlaveOnly = poPtpSlaveOnlyInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poPtpPassiveMeasure=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger poPtpPassiveMeasureInt = dec.deserializeInteger();
            if(null!=poPtpPassiveMeasureInt){this.poPtpPassiveMeasure = poPtpPassiveMeasureInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poPtpMultiMode=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger poPtpMultiModeInt = dec.deserializeInteger();
            if(null!=poPtpMultiModeInt){this.poPtpMultiMode = poPtpMultiModeInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.poPtpTodPro=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger poPtpTodProInt = dec.deserializeInteger();
            if(null!=poPtpTodProInt){this.poPtpTodPro = poPtpTodProInt.intValue();}
        }
        // An octet-string field takes whatever deserializeOctetString returns. Unlike the integer
        // fields, it is not preset to a default.
        if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.poPtpLocalClkid = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.poPtpSrcTraceClkid = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.poPtpSrcTracePort = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            this.poPtpTraceStep=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            BigInteger poPtpTraceStepInt = dec.deserializeInteger();
            if(null!=poPtpTraceStepInt){this.poPtpTraceStep = poPtpTraceStepInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            this.poPtpPassiveMeasureTlv=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            BigInteger poPtpPassiveMeasureTlvInt = dec.deserializeInteger();
            if(null!=poPtpPassiveMeasureTlvInt){this.poPtpPassiveMeasureTlv = poPtpPassiveMeasureTlvInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            this.poPtpClockClassTlv=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            BigInteger poPtpClockClassTlvInt = dec.deserializeInteger();
            if(null!=poPtpClockClassTlvInt){this.poPtpClockClassTlv = poPtpClockClassTlvInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            this.poPtpTimeOffsetSumTlv=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            BigInteger poPtpTimeOffsetSumTlvInt = dec.deserializeInteger();
            if(null!=poPtpTimeOffsetSumTlvInt){this.poPtpTimeOffsetSumTlv = poPtpTimeOffsetSumTlvInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            this.poPtpStdTimeOffsetTlv=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            BigInteger poPtpStdTimeOffsetTlvInt = dec.deserializeInteger();
            if(null!=poPtpStdTimeOffsetTlvInt){this.poPtpStdTimeOffsetTlv = poPtpStdTimeOffsetTlvInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            this.poPtpProfile=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            BigInteger poPtpProfileInt = dec.deserializeInteger();
            if(null!=poPtpProfileInt){this.poPtpProfile = poPtpProfileInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            this.poPtpPowerRelay=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            BigInteger poPtpPowerRelayInt = dec.deserializeInteger();
            if(null!=poPtpPowerRelayInt){this.poPtpPowerRelay = poPtpPowerRelayInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            this.poPtpBcodePort1=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            BigInteger poPtpBcodePort1Int = dec.deserializeInteger();
            if(null!=poPtpBcodePort1Int){this.poPtpBcodePort1 = poPtpBcodePort1Int.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            this.poMask=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            BigInteger poMaskInt = dec.deserializeInteger();
            if(null!=poMaskInt){this.poMask = poMaskInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            // A new empty list is created before decoding, so the nested values replace any list
            // held earlier instead of being added to it.
            this.poExtendAttrs = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            // The list decodes itself from the current decoder position, under the tag set on the
            // line above.
            this.poExtendAttrs.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 20))) {
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            this.poPtpSrcTracePortFDN = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 21))) {
            this.poPtpEnableStatus=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            BigInteger poPtpEnableStatusInt = dec.deserializeInteger();
            if(null!=poPtpEnableStatusInt){this.poPtpEnableStatus = poPtpEnableStatusInt.intValue();}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 22))) {
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            this.poAssNodeId = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 23))) {
            this.poRunMode=java.lang.Integer.valueOf(0); // DEFAULT
            dec.setNextImplicit(Decoder.buildTag(2, 23));
            BigInteger poRunModeInt = dec.deserializeInteger();
            if(null!=poRunModeInt){this.poRunMode = poRunModeInt.intValue();}
        }

        // Closes the sequence opened at the start of deserialize, using the same saved value.
        dec.finishedBy(extLength);
    }

    // printing
    public void print(PrintStream os, int offset) {
        os.println("{ -- SEQUENCE --");
        if(this.ptpUtcTime != null) {
            // Each field line is indented two more spaces than the enclosing block, so nested
            // blocks step in two spaces per level.
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("ptpUtcTime = ");
            // Byte-array fields go through FStruFormat.convertToString instead of being printed
            // directly, which would show only the array reference.
            os.print(FStruFormat.convertToString(this.ptpUtcTime));
            os.println(',');
        }
        if(this.poPtpDeviceType != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpDeviceType = ");
            os.print(this.poPtpDeviceType.toString());
            os.println(',');
        }
        if(this.poPtpStaticBmc != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpStaticBmc = ");
            os.print(this.poPtpStaticBmc.toString());
            os.println(',');
        }
        if(this.poPtpSlaveOnly != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpSlaveOnly = ");
            os.print(this.poPtpSlaveOnly.toString());
            os.println(',');
        }
        if(this.poPtpPassiveMeasure != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpPassiveMeasure = ");
            os.print(this.poPtpPassiveMeasure.toString());
            os.println(',');
        }
        if(this.poPtpMultiMode != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpMultiMode = ");
            os.print(this.poPtpMultiMode.toString());
            os.println(',');
        }
        if(this.poPtpTodPro != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpTodPro = ");
            os.print(this.poPtpTodPro.toString());
            os.println(',');
        }
        if(this.poPtpLocalClkid != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpLocalClkid = ");
            os.print(FStruFormat.convertToString(this.poPtpLocalClkid));
            os.println(',');
        }
        if(this.poPtpSrcTraceClkid != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpSrcTraceClkid = ");
            os.print(FStruFormat.convertToString(this.poPtpSrcTraceClkid));
            os.println(',');
        }
        if(this.poPtpSrcTracePort != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpSrcTracePort = ");
            os.print(FStruFormat.convertToString(this.poPtpSrcTracePort));
            os.println(',');
        }
        if(this.poPtpTraceStep != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpTraceStep = ");
            os.print(this.poPtpTraceStep.toString());
            os.println(',');
        }
        if(this.poPtpPassiveMeasureTlv != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpPassiveMeasureTlv = ");
            os.print(this.poPtpPassiveMeasureTlv.toString());
            os.println(',');
        }
        if(this.poPtpClockClassTlv != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpClockClassTlv = ");
            os.print(this.poPtpClockClassTlv.toString());
            os.println(',');
        }
        if(this.poPtpTimeOffsetSumTlv != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpTimeOffsetSumTlv = ");
            os.print(this.poPtpTimeOffsetSumTlv.toString());
            os.println(',');
        }
        if(this.poPtpStdTimeOffsetTlv != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpStdTimeOffsetTlv = ");
            os.print(this.poPtpStdTimeOffsetTlv.toString());
            os.println(',');
        }
        if(this.poPtpProfile != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpProfile = ");
            os.print(this.poPtpProfile.toString());
            os.println(',');
        }
        if(this.poPtpPowerRelay != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpPowerRelay = ");
            os.print(this.poPtpPowerRelay.toString());
            os.println(',');
        }
        if(this.poPtpBcodePort1 != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpBcodePort1 = ");
            os.print(this.poPtpBcodePort1.toString());
            os.println(',');
        }
        if(this.poMask != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poMask = ");
            os.print(this.poMask.toString());
            os.println(',');
        }
        if(this.poExtendAttrs != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poExtendAttrs = ");
            // The nested list prints its own block starting on the same line as "poExtendAttrs =
            // ". It receives the field's indent as its offset, so its closing brace lines up under
            // the field name.
            this.poExtendAttrs.print(os, offsetRec);
            os.println(',');
        }
        if(this.poPtpSrcTracePortFDN != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpSrcTracePortFDN = ");
            os.print(FStruFormat.convertToString(this.poPtpSrcTracePortFDN));
            os.println(',');
        }
        if(this.poPtpEnableStatus != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poPtpEnableStatus = ");
            os.print(this.poPtpEnableStatus.toString());
            os.println(',');
        }
        if(this.poAssNodeId != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poAssNodeId = ");
            os.print(FStruFormat.convertToString(this.poAssNodeId));
            os.println(',');
        }
        if(this.poRunMode != null) {
            int offsetRec = offset + 2;
            for(int i=0; i<offsetRec; i++){os.print(' ');}
            os.print("poRunMode = ");
            os.print(this.poRunMode.toString());
            // Unlike every other field line, this last one ends with a plain newline and no comma.
            // When poRunMode is null, the previous printed field keeps its trailing comma.
            os.println();
        }
        // Indents the closing brace to the caller's offset so it lines up with the column where
        // the caller started this block.
        for (int i = 0; i < offset; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Starts printing at indent 0, for a top-level value.
     */
    public void print(PrintStream os) { print(os, 0);};

    /**
     * Captures the print output in memory and returns it as a String.
     * ByteArrayOutputStream.toString() decodes the bytes with the platform default charset.
     * Closing the PrintStream flushes any buffered output before the bytes are read.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
