/*
 * Holds one alarm shield condition and moves it to and from the fstru Encoder and Decoder as one
 * sequence. The sequence carries six integers, then six lists that each encode themselves, then
 * five optional fields. An optional field is absent when it is null or, for almRecoverTimeSpan,
 * when it is -1. serialize writes each present optional field after setting an implicit tag built
 * from (2, n), with n running 0 to 4. deserialize reads the fields in the same order, probing each
 * optional tag with isNextOptional, and print writes an indented text dump for diagnostics.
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
 * Every list field starts as an empty instance, so serialize, deserialize and print can call into
 * it directly; only the optional fields start out absent.
 */
@Deprecated
public class AsnAlarmShieldConditon implements FStruct {
    public int lSessionID;
    public int ucShow2Client;
    public int lConditionType;
    public int ucOperatorType;
    public int ucEnable;
    public int lSerialNo;
    public ASNUCList lstSeverity = new ASNUCList();
    public ASNUCList lstFunctionType = new ASNUCList();
    public ASNUCList lstAlamClass = new ASNUCList();
    public AsnAlarmIDGroupIDList lstAlarmIDGroupID = new AsnAlarmIDGroupIDList();
    public ASNULList lstDevType = new ASNULList();
    public AsnTopoOIDList lstTopoOID = new AsnTopoOIDList();
    /**
     * startTm and endTm are optional: null leaves the value out of both the encoding and the
     * printed dump.
     */
    public AsniFMSDateTimeStrc startTm = null;
    public AsniFMSDateTimeStrc endTm = null;
    /**
     * -1 marks the recovery time span as absent, so a span of -1 itself cannot be sent; any other
     * value, 0 included, is encoded.
     */
    public int almRecoverTimeSpan = -1;
    /**
     * Null means absent; an empty array is not null, so it is still written.
     */
    public byte[] strPara = null;
    public byte[] strComment = null;

    /**
     * Leaves optional fields absent (null or -1) and the list fields empty.
     */
    public AsnAlarmShieldConditon() {
    }

    /**
     * Copies lists, times and byte arrays into new objects; optional fields that are null in arg
     * stay null in the copy.
     */
    public AsnAlarmShieldConditon(AsnAlarmShieldConditon arg) {
        this.lSessionID = arg.lSessionID;
        this.ucShow2Client = arg.ucShow2Client;
        this.lConditionType = arg.lConditionType;
        this.ucOperatorType = arg.ucOperatorType;
        this.ucEnable = arg.ucEnable;
        this.lSerialNo = arg.lSerialNo;
        // Each list is rebuilt through its own copy constructor, so the two conditions hold
        // separate list objects.
        this.lstSeverity = new ASNUCList(arg.lstSeverity);
        this.lstFunctionType = new ASNUCList(arg.lstFunctionType);
        this.lstAlamClass = new ASNUCList(arg.lstAlamClass);
        this.lstAlarmIDGroupID = new AsnAlarmIDGroupIDList(arg.lstAlarmIDGroupID);
        this.lstDevType = new ASNULList(arg.lstDevType);
        this.lstTopoOID = new AsnTopoOIDList(arg.lstTopoOID);
        this.startTm = arg.startTm == null ? null : new AsniFMSDateTimeStrc(arg.startTm);
        this.endTm = arg.endTm == null ? null : new AsniFMSDateTimeStrc(arg.endTm);
        this.almRecoverTimeSpan = arg.almRecoverTimeSpan;
        if (arg.strPara != null) {
            this.strPara = new byte[arg.strPara.length];
            System.arraycopy(arg.strPara, 0, this.strPara, 0, arg.strPara.length);
        }
        if (arg.strComment != null) {
            this.strComment = new byte[arg.strComment.length];
            System.arraycopy(arg.strComment, 0, this.strComment, 0, arg.strComment.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is handed to finishedBy after the last field, so every value
        // written in between belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.lSessionID);
        enc.serializeInteger(this.ucShow2Client);
        enc.serializeInteger(this.lConditionType);
        enc.serializeInteger(this.ucOperatorType);
        enc.serializeInteger(this.ucEnable);
        enc.serializeInteger(this.lSerialNo);
        // The list serialize calls are made unconditionally and in a fixed order that deserialize
        // mirrors, because mandatory values are read back by position alone.
        this.lstSeverity.serialize(enc);
        this.lstFunctionType.serialize(enc);
        this.lstAlamClass.serialize(enc);
        this.lstAlarmIDGroupID.serialize(enc);
        this.lstDevType.serialize(enc);
        this.lstTopoOID.serialize(enc);
        if (this.startTm != null) {
            // setNextImplicit has to come right before the value it tags; the numbers 0 to 4 let
            // the decoder tell the optional fields apart, since any of them may be missing.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.startTm.serialize(enc);
        }
        if (this.endTm != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.endTm.serialize(enc);
        }
        if (this.almRecoverTimeSpan != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.almRecoverTimeSpan);
        }
        if (this.strPara != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.strPara);
        }
        if (this.strComment != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(this.strComment);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Decoding fills this object in place, and an optional field missing from the input keeps
        // its current value, so decode into a freshly constructed object to get null and -1 for
        // the missing ones.
        int seq_nr = dec.deserializeSequence();
        this.lSessionID = dec.deserializeIntegerAsInt();
        this.ucShow2Client = dec.deserializeIntegerAsInt();
        this.lConditionType = dec.deserializeIntegerAsInt();
        this.ucOperatorType = dec.deserializeIntegerAsInt();
        this.ucEnable = dec.deserializeIntegerAsInt();
        this.lSerialNo = dec.deserializeIntegerAsInt();
        this.lstSeverity.deserialize(dec);
        this.lstFunctionType.deserialize(dec);
        this.lstAlamClass.deserialize(dec);
        this.lstAlarmIDGroupID.deserialize(dec);
        this.lstDevType.deserialize(dec);
        this.lstTopoOID.deserialize(dec);
        // A true result from isNextOptional skips the field; otherwise a new date object is built
        // and the same tag is set again before reading, mirroring serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.startTm = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.startTm.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.endTm = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.endTm.deserialize(dec);
        }
        // Example: if the input carries only the span field with value 30, the probes for tags 0
        // and 1 skip, the probe for tag 2 reads 30, and strPara and strComment stay as they were.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.almRecoverTimeSpan = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.strPara = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.strComment = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line after indent+2 spaces, nested values print at indent+2, and
     * the closing '}' sits at indent with no trailing newline, so a caller can follow it with ','
     * as this method does after each list.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        // Both header lines are printed unindented, whatever indent is.
        os.println("-- asn file name: AsnAlarmShieldConditon --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lSessionID = ");
        os.print(this.lSessionID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ucShow2Client = ");
        os.print(this.ucShow2Client);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lConditionType = ");
        os.print(this.lConditionType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ucOperatorType = ");
        os.print(this.ucOperatorType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ucEnable = ");
        os.print(this.ucEnable);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lSerialNo = ");
        os.print(this.lSerialNo);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstSeverity = ");
        this.lstSeverity.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstFunctionType = ");
        this.lstFunctionType.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstAlamClass = ");
        this.lstAlamClass.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstAlarmIDGroupID = ");
        this.lstAlarmIDGroupID.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstDevType = ");
        this.lstDevType.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstTopoOID = ");
        this.lstTopoOID.print(os, indent + 2);
        os.println(',');
        // An absent optional field prints nothing but the ',' line below, so the dump keeps one
        // separator line for each optional slot.
        if (this.startTm != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("startTm = ");
            this.startTm.print(os, indent + 2);
        }
        os.println(',');
        if (this.endTm != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("endTm = ");
            this.endTm.print(os, indent + 2);
        }
        os.println(',');
        if (this.almRecoverTimeSpan != -1) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("almRecoverTimeSpan = ");
            os.print(this.almRecoverTimeSpan);
        }
        os.println(',');
        if (this.strPara != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("strPara = ");
            // The bytes go through a FormatedOutputStream wrapped around os; on IOException a
            // placeholder is printed and the rest of the dump still follows.
            try {
                new FormatedOutputStream(os).write(this.strPara);
            }
            catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (this.strComment != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("strComment = ");
            try {
                new FormatedOutputStream(os).write(this.strComment);
            }
            catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // The last slot ends with a bare newline instead of a comma, then the closing brace is
        // indented to the caller's level.
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
