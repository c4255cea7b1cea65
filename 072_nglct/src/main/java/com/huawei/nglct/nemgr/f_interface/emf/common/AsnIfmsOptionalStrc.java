/*
 * Holds one record of 24 optional fields, encodes it to and decodes it from a SEQUENCE through the
 * fstru Encoder and Decoder, and writes a readable text dump. Each int field uses -1 and each
 * reference field uses null to mean absent. serialize skips absent fields, and deserialize fills
 * only the fields whose implicit tag comes next in the input. Both methods walk the fields in one
 * fixed order that they must share. The three date-time fields and the two list fields delegate to
 * their own serialize, deserialize and print methods.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Every field is public and is read directly by serialize and print. Callers therefore set the
 * values before encoding and read them back after decoding.
 */
@Deprecated
public class AsnIfmsOptionalStrc implements FStruct {
        /**
         * Int fields start at -1, the absent marker. serialize and print skip any int field equal
         * to -1, so the value -1 itself can never be sent, and a freshly built object encodes as
         * an empty sequence.
         */
        public int ulSerialNo = -1;
        public int ulDevSerialNo = -1;
        public int ulDevID = -1;
        public int ucDevType = -1;
        public int ulFaultID = -1;
        public int ucSeverity = -1;
        public int ucFunctionType = -1;
        public int ucEventType = -1;
        /**
         * Byte-array fields start null and are written as OCTET STRING only when non-null. An
         * empty array is not null, so it is still encoded, as a zero-length string.
         */
        public byte[] strName = null;
        public int ulReasonID = -1;
        public byte[] strReason = null;
        public byte[] strRepair = null;
        public byte[] strMeaning = null;
        /**
         * Nested structures start null. When present they write themselves through their own
         * serialize, under this record's implicit tag.
         */
        public AsniFMSDateTimeStrc faultTime = null;
        /**
         * ackStatus carries tag 23 but sits between faultTime and ackTime in both the encode and
         * decode order, matching its place in this field list.
         */
        public int ackStatus = -1;
        public AsniFMSDateTimeStrc ackTime = null;
        public int clearStatus = -1;
        public AsniFMSDateTimeStrc clearTime = null;
        public byte[] strAckUserName = null;
        public byte[] strLocation = null;
        /**
         * commField and addiInfoList are list structures encoded with tags 19 and 22.
         */
        public AsnIfmsOptionalStrcSeqOf commField = null;
        public byte[] strPara = null;
        public byte[] strDetail = null;
        public AsnIfmsOptionalStrcSeqOf1 addiInfoList = null;
        
    /**
     * deserialize writes only the fields it finds in the input. Decoding into a new instance
     * therefore leaves every other field at its absent default.
     */
    public AsnIfmsOptionalStrc () {
    }
    
    /**
     * Deep copy of every field; a reference field absent (null) in the source stays absent in the
     * copy.
     */
    public AsnIfmsOptionalStrc (AsnIfmsOptionalStrc copyFrom)
    {
        // Ints are copied by value, including the -1 marker, so an absent int field stays absent
        // in the copy.
        this.ulSerialNo = copyFrom.ulSerialNo;
        this.ulDevSerialNo = copyFrom.ulDevSerialNo;
        this.ulDevID = copyFrom.ulDevID;
        this.ucDevType = copyFrom.ucDevType;
        this.ulFaultID = copyFrom.ulFaultID;
        this.ucSeverity = copyFrom.ucSeverity;
        this.ucFunctionType = copyFrom.ucFunctionType;
        this.ucEventType = copyFrom.ucEventType;
        // Each present byte array gets a new array of the same length, so later edits to the bytes
        // of one object do not show in the other.
        if (copyFrom.strName != null) { this.strName = new byte[copyFrom.strName.length];System.arraycopy(copyFrom.strName,0,this.strName,0,copyFrom.strName.length); }
        this.ulReasonID = copyFrom.ulReasonID;
        if (copyFrom.strReason != null) { this.strReason = new byte[copyFrom.strReason.length];System.arraycopy(copyFrom.strReason,0,this.strReason,0,copyFrom.strReason.length); }
        if (copyFrom.strRepair != null) { this.strRepair = new byte[copyFrom.strRepair.length];System.arraycopy(copyFrom.strRepair,0,this.strRepair,0,copyFrom.strRepair.length); }
        if (copyFrom.strMeaning != null) { this.strMeaning = new byte[copyFrom.strMeaning.length];System.arraycopy(copyFrom.strMeaning,0,this.strMeaning,0,copyFrom.strMeaning.length); }
        // Present nested values are rebuilt through their own copy constructors instead of being
        // shared.
        this.faultTime = copyFrom.faultTime == null ? null : new AsniFMSDateTimeStrc(copyFrom.faultTime);
        this.ackStatus = copyFrom.ackStatus;
        this.ackTime = copyFrom.ackTime == null ? null : new AsniFMSDateTimeStrc(copyFrom.ackTime);
        this.clearStatus = copyFrom.clearStatus;
        this.clearTime = copyFrom.clearTime == null ? null : new AsniFMSDateTimeStrc(copyFrom.clearTime);
        if (copyFrom.strAckUserName != null) { this.strAckUserName = new byte[copyFrom.strAckUserName.length];System.arraycopy(copyFrom.strAckUserName,0,this.strAckUserName,0,copyFrom.strAckUserName.length); }
        if (copyFrom.strLocation != null) { this.strLocation = new byte[copyFrom.strLocation.length];System.arraycopy(copyFrom.strLocation,0,this.strLocation,0,copyFrom.strLocation.length); }
        this.commField = copyFrom.commField == null ? null : new AsnIfmsOptionalStrcSeqOf(copyFrom.commField);
        if (copyFrom.strPara != null) { this.strPara = new byte[copyFrom.strPara.length];System.arraycopy(copyFrom.strPara,0,this.strPara,0,copyFrom.strPara.length); }
        if (copyFrom.strDetail != null) { this.strDetail = new byte[copyFrom.strDetail.length];System.arraycopy(copyFrom.strDetail,0,this.strDetail,0,copyFrom.strDetail.length); }
        this.addiInfoList = copyFrom.addiInfoList == null ? null : new AsnIfmsOptionalStrcSeqOf1(copyFrom.addiInfoList);
        
    }
    
    /**
     * Opens a SEQUENCE and keeps its number in seq_nr so that finishedBy can close it at the end.
     * Before each present field, setNextImplicit makes that field carry the tag built from (2, n)
     * instead of its own type's tag. The decoder tells fields apart only by these numbers.
     * Example: with only ulDevID = 5 set, the sequence holds a single INTEGER 5 tagged (2, 3).
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
                        // Tag numbers 1 to 24 are each used once. Each one must match the number
                        // that deserialize checks for the same field.
                        if (this.ulSerialNo != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.ulSerialNo);
        }

        if (this.ulDevSerialNo != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.ulDevSerialNo);
        }

        if (this.ulDevID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(this.ulDevID);
        }

        if (this.ucDevType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(this.ucDevType);
        }

        if (this.ulFaultID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(this.ulFaultID);
        }

        if (this.ucSeverity != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(this.ucSeverity);
        }

        if (this.ucFunctionType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(this.ucFunctionType);
        }

        if (this.ucEventType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(this.ucEventType);
        }

        // Null means absent here. An array of any length, including zero, is written.
        if (this.strName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(this.strName);
        }

        if (this.ulReasonID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(this.ulReasonID);
        }

        if (this.strReason != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(this.strReason);
        }

        if (this.strRepair != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeOctetString(this.strRepair);
        }

        if (this.strMeaning != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeOctetString(this.strMeaning);
        }

        // The implicit tag is set just before the nested serialize call, so the nested value is
        // written under tag 14.
        if (this.faultTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            this.faultTime.serialize(enc);
        }

        // Tag 23 is written after tag 14 and before tag 15. The wire order follows this code, not
        // tag number, and deserialize checks in the same order. Moving this block in only one of
        // the two methods would make the decoder miss the field.
        if (this.ackStatus != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 23));
            enc.serializeInteger(this.ackStatus);
        }

        if (this.ackTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            this.ackTime.serialize(enc);
        }

        // Like ackStatus, tag 24 comes between tags 15 and 16, mirrored in deserialize.
        if (this.clearStatus != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 24));
            enc.serializeInteger(this.clearStatus);
        }

        if (this.clearTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            this.clearTime.serialize(enc);
        }

        if (this.strAckUserName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeOctetString(this.strAckUserName);
        }

        if (this.strLocation != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            enc.serializeOctetString(this.strLocation);
        }

        if (this.commField != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            this.commField.serialize(enc);
        }

        if (this.strPara != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            enc.serializeOctetString(this.strPara);
        }

        if (this.strDetail != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            enc.serializeOctetString(this.strDetail);
        }

        if (this.addiInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 22));
            this.addiInfoList.serialize(enc);
        }


        // Closes the sequence opened at the top, paired with it through seq_nr.
        enc.finishedBy(seq_nr);
    }

    /**
     * Opens the SEQUENCE, then goes through the fields in the same order as serialize. For each
     * field it asks isNextOptional whether that tag is missing, and decodes the field only when it
     * is not. Fields not found keep whatever value they already had, so decoding into a reused
     * object can leave stale values from before. Example: input with only tags 1 and 5 sets
     * ulSerialNo and ulFaultID and leaves the other 22 fields untouched.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // setNextImplicit comes after the presence check and before the read, so the decoder
        // expects tag (2, 1) instead of the plain INTEGER tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // A decoded -1 is stored as is, and serialize and print will then treat this field as
            // absent.
            this.ulSerialNo = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.ulDevSerialNo = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.ulDevID = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.ucDevType = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.ulFaultID = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.ucSeverity = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.ucFunctionType = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.ucEventType = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.strName = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.ulReasonID = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            this.strReason = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            this.strRepair = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            this.strMeaning = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            // The nested object is created only when its tag comes next, so an absent faultTime
            // stays null rather than becoming an empty structure.
            this.faultTime = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            this.faultTime.deserialize(dec);
        }

        // Checked after faultTime and before ackTime, the same position where serialize writes tag
        // 23.
        if (!dec.isNextOptional(Decoder.buildTag(2, 23))) {
            dec.setNextImplicit(Decoder.buildTag(2, 23));
            this.ackStatus = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            this.ackTime = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            this.ackTime.deserialize(dec);
        }

        // Checked between ackTime and clearTime, mirroring where serialize writes tag 24.
        if (!dec.isNextOptional(Decoder.buildTag(2, 24))) {
            dec.setNextImplicit(Decoder.buildTag(2, 24));
            this.clearStatus = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            this.clearTime = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            this.clearTime.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            this.strAckUserName = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            this.strLocation = dec.deserializeOctetString();
        }

        // As with the date-time fields, the list object exists only when tag 19 was found.
        if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            this.commField = new AsnIfmsOptionalStrcSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            this.commField.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            this.strPara = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 21))) {
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            this.strDetail = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 22))) {
            this.addiInfoList = new AsnIfmsOptionalStrcSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            this.addiInfoList.deserialize(dec);
        }

        // Ends the sequence opened at the top, matched through seq_nr.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line and an opening brace line, then one slot per field in serialize order,
     * then a closing brace indented by indent. Nested values print through their own print methods
     * with indent + 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnIfmsOptionalStrc --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        if (this.ulSerialNo != -1) {
            // Each present field is indented indent + 2 spaces, so every nesting level adds two
            // spaces.
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("ulSerialNo = ");
            os.print(this.ulSerialNo);
        }

        // nonePrinted was just set false, so this comma and newline are always written. A present
        // field ends its line with it, and an absent field leaves a line holding only a comma.
        // Example: with indent 0 and only ulSerialNo = 7 set, the output is the two header lines,
        // then "  ulSerialNo = 7,", then 22 lines of just ",", then an empty line and "}".
        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.ulDevSerialNo != -1) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("ulDevSerialNo = ");
            os.print(this.ulDevSerialNo);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.ulDevID != -1) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("ulDevID = ");
            os.print(this.ulDevID);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.ucDevType != -1) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("ucDevType = ");
            os.print(this.ucDevType);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.ulFaultID != -1) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("ulFaultID = ");
            os.print(this.ulFaultID);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.ucSeverity != -1) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("ucSeverity = ");
            os.print(this.ucSeverity);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.ucFunctionType != -1) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("ucFunctionType = ");
            os.print(this.ucFunctionType);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.ucEventType != -1) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("ucEventType = ");
            os.print(this.ucEventType);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.strName != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("strName = ");
            // The bytes go out through a FormatedOutputStream wrapped around os. An IOException
            // from it becomes a placeholder text, so printing carries on with the next field.
            try {
                (new FormatedOutputStream(os)).write(this.strName);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.ulReasonID != -1) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("ulReasonID = ");
            os.print(this.ulReasonID);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.strReason != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("strReason = ");
            try {
                (new FormatedOutputStream(os)).write(this.strReason);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.strRepair != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("strRepair = ");
            try {
                (new FormatedOutputStream(os)).write(this.strRepair);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.strMeaning != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("strMeaning = ");
            try {
                (new FormatedOutputStream(os)).write(this.strMeaning);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.faultTime != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("faultTime = ");
            // The nested print continues on the same line as the label and gets indent + 2 for its
            // own layout.
            this.faultTime.print(os, indent + 2);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.ackStatus != -1) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("ackStatus = ");
            os.print(this.ackStatus);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.ackTime != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("ackTime = ");
            this.ackTime.print(os, indent + 2);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.clearStatus != -1) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("clearStatus = ");
            os.print(this.clearStatus);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.clearTime != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("clearTime = ");
            this.clearTime.print(os, indent + 2);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.strAckUserName != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("strAckUserName = ");
            try {
                (new FormatedOutputStream(os)).write(this.strAckUserName);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.strLocation != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("strLocation = ");
            try {
                (new FormatedOutputStream(os)).write(this.strLocation);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.commField != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("commField = ");
            this.commField.print(os, indent + 2);
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.strPara != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("strPara = ");
            try {
                (new FormatedOutputStream(os)).write(this.strPara);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        nonePrinted = false;
        if (this.strDetail != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("strDetail = ");
            try {
                (new FormatedOutputStream(os)).write(this.strDetail);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }

        if (!nonePrinted) {
            os.println(',');
        }
        
        // addiInfoList is the last slot, so no comma follows it.
        nonePrinted = false;
        if (this.addiInfoList != null) {
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            os.print("addiInfoList = ");
            this.addiInfoList.print(os, indent + 2);
        }

        // Ends the addiInfoList line. When that field is absent, the previous comma already ended
        // a line, so this prints an empty line.
        os.println();
        for (int ii = 0;ii < indent;ii++) {
            os.print(' ');
        }
        // The closing brace gets no newline. An enclosing print can then put its comma right after
        // it, as the list print does.
        os.print('}');
    }

    /**
     * Prints at base indentation 0.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
