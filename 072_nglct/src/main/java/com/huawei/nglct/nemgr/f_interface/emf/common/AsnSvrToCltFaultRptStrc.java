/*
 * Carries one fault report record from server to client: a fixed order of integers, byte strings,
 * nested time structures and lists, plus eight optional fields, each sent under its own tag built
 * with buildTag(2, n). serialize and deserialize walk the fields in exactly the same order, so a
 * field added or moved in one must be mirrored in the other, or decoding reads the wrong values.
 * An optional field is absent when it is null, or when it is -1 for cFaultFlag and isOverlapFault;
 * encoding, decoding and print all check these markers. AsnSvrToCltFaultRptList carries many such
 * records, and AsnSvrToCltFaultRptStrcSeqOf holds the addiInfoList entries.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnSvrToCltFaultRptStrc implements FStruct {
    /**
     * Optional, sent under tag (2, 0); while null it is left out of the encoding and out of the
     * dump.
     */
    public byte[] strAckUserName = null;
    public byte[] strEndUserName = null;
    public int ulTypeEnd;
    public int lSerialNo;
    public int lDevSerialNo;
    public int lNodeType;
    public int cDevType;
    public int ulResMainType;
    public int ulResSubType;
    public int lFaultID;
    public int lReasonID;
    public int cFaultClass;
    public int cFaultFuncClass;
    public int cFaultLevel;
    /**
     * Required, like strPara, strDetail and strUserLabel. It has no default, and serialize, print
     * and the copy constructor use it without a null check, so it must be set before any of them
     * is called.
     */
    public byte[] strHostIP;
    /**
     * Optional integer under tag (2, 1), with -1 meaning absent. A real value of -1 therefore
     * cannot be sent: serialize skips it, and a freshly made receiver reads it back as -1.
     */
    public int cFaultFlag = -1;
    /**
     * Required times, created here so that deserialize can fill them in place; they must stay
     * non-null for serialize and print.
     */
    public AsniFMSDateTimeStrc faultArriveTm = new AsniFMSDateTimeStrc();
    public AsniFMSDateTimeStrc faultStartTm = new AsniFMSDateTimeStrc();
    /**
     * Optional, under tags (2, 2) and (2, 3); deserialize creates the object only when its tag is
     * present.
     */
    public AsniFMSDateTimeStrc faultAckTm = null;
    public AsniFMSDateTimeStrc faultRecoverTm = null;
    /**
     * Required nested list, filled in place by deserialize.
     */
    public AsnFaultCommFieldList commField = new AsnFaultCommFieldList();
    public byte[] strPara;
    public byte[] strDetail;
    /**
     * Optional integer under tag (2, 4), absent when -1, the same scheme as cFaultFlag.
     */
    public int isOverlapFault = -1;
    /**
     * Optional list of AsnAddiInfo entries under tag (2, 6), absent when null.
     */
    public AsnSvrToCltFaultRptStrcSeqOf addiInfoList = null;
    public int ucIsMasked;
    public byte[] strUserLabel;
    public int devTimeZone;
    /**
     * Optional, tag (2, 7); when present it is the last value in the encoding.
     */
    public byte[] strAlarmNotation = null;

    public AsnSvrToCltFaultRptStrc() {
    }

    /**
     * Every byte array and time structure is newly allocated, so later changes to them in arg do
     * not reach the copy. The addiInfoList copy is a new list that shares its AsnAddiInfo entries
     * with arg. The required arrays are copied without a null check, so arg must have them set or
     * a NullPointerException is thrown.
     */
    public AsnSvrToCltFaultRptStrc(AsnSvrToCltFaultRptStrc arg) {
        // optional fields that are absent in the source stay null in the copy
        if (arg.strAckUserName != null) {
            this.strAckUserName = new byte[arg.strAckUserName.length];
            System.arraycopy(arg.strAckUserName, 0, this.strAckUserName, 0, arg.strAckUserName.length);
        }
        if (arg.strEndUserName != null) {
            this.strEndUserName = new byte[arg.strEndUserName.length];
            System.arraycopy(arg.strEndUserName, 0, this.strEndUserName, 0, arg.strEndUserName.length);
        }
        this.ulTypeEnd = arg.ulTypeEnd;
        this.lSerialNo = arg.lSerialNo;
        this.lDevSerialNo = arg.lDevSerialNo;
        this.lNodeType = arg.lNodeType;
        this.cDevType = arg.cDevType;
        this.ulResMainType = arg.ulResMainType;
        this.ulResSubType = arg.ulResSubType;
        this.lFaultID = arg.lFaultID;
        this.lReasonID = arg.lReasonID;
        this.cFaultClass = arg.cFaultClass;
        this.cFaultFuncClass = arg.cFaultFuncClass;
        this.cFaultLevel = arg.cFaultLevel;
        this.strHostIP = new byte[arg.strHostIP.length];
        System.arraycopy(arg.strHostIP, 0, this.strHostIP, 0, arg.strHostIP.length);
        this.cFaultFlag = arg.cFaultFlag;
        this.faultArriveTm = new AsniFMSDateTimeStrc(arg.faultArriveTm);
        this.faultStartTm = new AsniFMSDateTimeStrc(arg.faultStartTm);
        if (arg.faultAckTm != null) {
            this.faultAckTm = new AsniFMSDateTimeStrc(arg.faultAckTm);
        }
        if (arg.faultRecoverTm != null) {
            this.faultRecoverTm = new AsniFMSDateTimeStrc(arg.faultRecoverTm);
        }
        this.commField = new AsnFaultCommFieldList(arg.commField);
        this.strPara = new byte[arg.strPara.length];
        System.arraycopy(arg.strPara, 0, this.strPara, 0, arg.strPara.length);
        this.strDetail = new byte[arg.strDetail.length];
        System.arraycopy(arg.strDetail, 0, this.strDetail, 0, arg.strDetail.length);
        this.isOverlapFault = arg.isOverlapFault;
        if (arg.addiInfoList != null) {
            this.addiInfoList = new AsnSvrToCltFaultRptStrcSeqOf(arg.addiInfoList);
        }
        this.ucIsMasked = arg.ucIsMasked;
        this.strUserLabel = new byte[arg.strUserLabel.length];
        System.arraycopy(arg.strUserLabel, 0, this.strUserLabel, 0, arg.strUserLabel.length);
        this.devTimeZone = arg.devTimeZone;
        if (arg.strAlarmNotation != null) {
            this.strAlarmNotation = new byte[arg.strAlarmNotation.length];
            System.arraycopy(arg.strAlarmNotation, 0, this.strAlarmNotation, 0, arg.strAlarmNotation.length);
        }
    }

    /**
     * Writes one SEQUENCE. Each optional field that is present is preceded by setNextImplicit with
     * its tag, while required fields carry no tag and are identified only by position. Example:
     * with only strEndUserName set among the optionals and cFaultFlag 3, the output holds
     * strEndUserName under (2, 5), then the twelve integers from ulTypeEnd to cFaultLevel, then
     * strHostIP, then 3 under (2, 1), then the two required times.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (this.strAckUserName != null) {
            // The tag is set immediately before the value it labels, in the same order deserialize
            // checks for it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strAckUserName);
        }
        if (this.strEndUserName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(this.strEndUserName);
        }
        // Untagged, so the receiver tells these integers apart only by their order.
        enc.serializeInteger(this.ulTypeEnd);
        enc.serializeInteger(this.lSerialNo);
        enc.serializeInteger(this.lDevSerialNo);
        enc.serializeInteger(this.lNodeType);
        enc.serializeInteger(this.cDevType);
        enc.serializeInteger(this.ulResMainType);
        enc.serializeInteger(this.ulResSubType);
        enc.serializeInteger(this.lFaultID);
        enc.serializeInteger(this.lReasonID);
        enc.serializeInteger(this.cFaultClass);
        enc.serializeInteger(this.cFaultFuncClass);
        enc.serializeInteger(this.cFaultLevel);
        enc.serializeOctetString(this.strHostIP);
        // The -1 check is this field's only presence test, so -1 is never written.
        if (this.cFaultFlag != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.cFaultFlag);
        }
        this.faultArriveTm.serialize(enc);
        this.faultStartTm.serialize(enc);
        if (this.faultAckTm != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.faultAckTm.serialize(enc);
        }
        if (this.faultRecoverTm != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.faultRecoverTm.serialize(enc);
        }
        this.commField.serialize(enc);
        enc.serializeOctetString(this.strPara);
        enc.serializeOctetString(this.strDetail);
        if (this.isOverlapFault != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(this.isOverlapFault);
        }
        if (this.addiInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.addiInfoList.serialize(enc);
        }
        // ucIsMasked, strUserLabel and devTimeZone are required even though they come after
        // optional fields.
        enc.serializeInteger(this.ucIsMasked);
        enc.serializeOctetString(this.strUserLabel);
        enc.serializeInteger(this.devTimeZone);
        if (this.strAlarmNotation != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(this.strAlarmNotation);
        }
        // Closes the sequence using the number serializeSequence returned at the start.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in the order serialize wrote them. An absent optional field is not touched, so
     * decoding into an object that already holds values keeps its old optionals; decode into a new
     * object so that two reports are not mixed. Required scalars and byte strings are overwritten
     * on every call.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A field is read only when isNextOptional reports false for its tag; the same tag is then
        // set with setNextImplicit before reading, mirroring serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strAckUserName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.strEndUserName = dec.deserializeOctetString();
        }
        // Read by position: swapping two of these lines here, or in serialize, silently exchanges
        // the two values.
        this.ulTypeEnd = dec.deserializeIntegerAsInt();
        this.lSerialNo = dec.deserializeIntegerAsInt();
        this.lDevSerialNo = dec.deserializeIntegerAsInt();
        this.lNodeType = dec.deserializeIntegerAsInt();
        this.cDevType = dec.deserializeIntegerAsInt();
        this.ulResMainType = dec.deserializeIntegerAsInt();
        this.ulResSubType = dec.deserializeIntegerAsInt();
        this.lFaultID = dec.deserializeIntegerAsInt();
        this.lReasonID = dec.deserializeIntegerAsInt();
        this.cFaultClass = dec.deserializeIntegerAsInt();
        this.cFaultFuncClass = dec.deserializeIntegerAsInt();
        this.cFaultLevel = dec.deserializeIntegerAsInt();
        this.strHostIP = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.cFaultFlag = dec.deserializeIntegerAsInt();
        }
        // The required times are filled into the objects made by the field initializers rather
        // than into new ones.
        this.faultArriveTm.deserialize(dec);
        this.faultStartTm.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Created only when its tag is present, so an absent faultAckTm stays null on a new
            // object.
            this.faultAckTm = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.faultAckTm.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.faultRecoverTm = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.faultRecoverTm.deserialize(dec);
        }
        this.commField.deserialize(dec);
        this.strPara = dec.deserializeOctetString();
        this.strDetail = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.isOverlapFault = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.addiInfoList = new AsnSvrToCltFaultRptStrcSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.addiInfoList.deserialize(dec);
        }
        this.ucIsMasked = dec.deserializeIntegerAsInt();
        this.strUserLabel = dec.deserializeOctetString();
        this.devTimeZone = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.strAlarmNotation = dec.deserializeOctetString();
        }
        // Closes the sequence using the number deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a header, then one "name = value" entry per field indented by indent + 2 spaces, with
     * nested structures printed at indent + 2, and finally the closing brace at indent. Byte
     * strings go through FormatedOutputStream; if that throws IOException, placeholder text
     * replaces the value. Example with indent 4: each field line starts with six spaces and the
     * final '}' with four.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnSvrToCltFaultRptStrc --");
        os.println("{ -- SEQUENCE --");
        int ii;
        if (this.strAckUserName != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ii++;
            }
            os.print("strAckUserName = ");
            try {
                new FormatedOutputStream(os).write(this.strAckUserName);
            } catch (IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // The comma line is printed whether or not the optional field was present, so an absent
        // optional leaves a line holding only a comma.
        os.println(',');
        if (this.strEndUserName != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ii++;
            }
            os.print("strEndUserName = ");
            try {
                new FormatedOutputStream(os).write(this.strEndUserName);
            } catch (IOException e2) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("ulTypeEnd = ");
        os.print(this.ulTypeEnd);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("lSerialNo = ");
        os.print(this.lSerialNo);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("lDevSerialNo = ");
        os.print(this.lDevSerialNo);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("lNodeType = ");
        os.print(this.lNodeType);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("cDevType = ");
        os.print(this.cDevType);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("ulResMainType = ");
        os.print(this.ulResMainType);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("ulResSubType = ");
        os.print(this.ulResSubType);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("lFaultID = ");
        os.print(this.lFaultID);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("lReasonID = ");
        os.print(this.lReasonID);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("cFaultClass = ");
        os.print(this.cFaultClass);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("cFaultFuncClass = ");
        os.print(this.cFaultFuncClass);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("cFaultLevel = ");
        os.print(this.cFaultLevel);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("strHostIP = ");
        try {
            new FormatedOutputStream(os).write(this.strHostIP);
        } catch (IOException e3) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // -1 is the same absent marker serialize uses, so the dump shows just what would be
        // encoded.
        if (this.cFaultFlag != -1) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ii++;
            }
            os.print("cFaultFlag = ");
            os.print(this.cFaultFlag);
        }
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("faultArriveTm = ");
        this.faultArriveTm.print(os, indent + 2);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("faultStartTm = ");
        this.faultStartTm.print(os, indent + 2);
        os.println(',');
        if (this.faultAckTm != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ii++;
            }
            os.print("faultAckTm = ");
            this.faultAckTm.print(os, indent + 2);
        }
        os.println(',');
        if (this.faultRecoverTm != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ii++;
            }
            os.print("faultRecoverTm = ");
            this.faultRecoverTm.print(os, indent + 2);
        }
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("commField = ");
        this.commField.print(os, indent + 2);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("strPara = ");
        try {
            new FormatedOutputStream(os).write(this.strPara);
        } catch (IOException e4) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("strDetail = ");
        try {
            new FormatedOutputStream(os).write(this.strDetail);
        } catch (IOException e5) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        if (this.isOverlapFault != -1) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ii++;
            }
            os.print("isOverlapFault = ");
            os.print(this.isOverlapFault);
        }
        os.println(',');
        if (this.addiInfoList != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ii++;
            }
            os.print("addiInfoList = ");
            this.addiInfoList.print(os, indent + 2);
        }
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("ucIsMasked = ");
        os.print(this.ucIsMasked);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("strUserLabel = ");
        try {
            new FormatedOutputStream(os).write(this.strUserLabel);
        } catch (IOException e6) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("devTimeZone = ");
        os.print(this.devTimeZone);
        os.println(',');
        if (this.strAlarmNotation != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ii++;
            }
            os.print("strAlarmNotation = ");
            try {
                new FormatedOutputStream(os).write(this.strAlarmNotation);
            } catch (IOException e7) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // devTimeZone already ended its line, so this newline ends either the strAlarmNotation
        // line or an empty line before the brace.
        os.println();
        int i = 0;
        while (i < indent) {
            os.print(' ');
            i++;
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
