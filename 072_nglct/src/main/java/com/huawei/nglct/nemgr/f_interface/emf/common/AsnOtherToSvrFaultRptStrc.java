/*
 * Carries one fault report as an encoded sequence. Eight integers, a date-time structure, a list
 * of AsnDevResOIDStruct, three octet strings and cFaultFlag are always written. Up to five
 * optional fields follow, each written only when set (non-null, or not -1 for lUseThisDefFlag) and
 * marked with its own implicit tag, which deserialize checks before reading it. serialize and
 * deserialize walk the fields in the same fixed order, so adding or moving a field means changing
 * both together, as well as the copy constructor and print.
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
 * AsnOtherToSvrFaultRptStrc
 **/

@Deprecated
public class AsnOtherToSvrFaultRptStrc implements FStruct {

    /**
     * Mandatory integers, written and read in declaration order by serialize and deserialize.
     */
    public int lDevSerialNo;
    public int lNodeType;
    public int lAlarmGroupID;
    public int cFaultClass;
    public int cFaultLevel;
    public int cFaultFunction;
    public int sFaultID;
    public int sReasonID;
    /**
     * Created up front because deserialize decodes into these existing objects instead of making
     * new ones.
     */
    public AsniFMSDateTimeStrc faultDateTm = new AsniFMSDateTimeStrc();
    public AsnOtherToSvrFaultRptStrcSeqOf commField = new AsnOtherToSvrFaultRptStrcSeqOf();
    ;
    /**
     * Mandatory octet strings start null and must be set before serialize or the copy constructor,
     * which reads their lengths without a check.
     */
    public byte[] strPara;
    public byte[] strDetail;
    public byte[] strDevIP;
    public int cFaultFlag;
    /**
     * Optional fields use null to mean absent, and deserialize creates or assigns them only when
     * their tag is present.
     */
    public AsnOtherToSvrFaultRptStrcSeqOf1 addiInfoList = null;
    /**
     * -1 marks this optional integer as absent, so a real value of -1 is never encoded and, with
     * the default left in place, reads back as -1 anyway.
     */
    public int lUseThisDefFlag = -1;
    public AsnSyncIndex syncIndex = null;
    public byte[] strAckUserName = null;
    public byte[] strClearUserName = null;

    /**
     * Construct an empty instance.
     **/
    public AsnOtherToSvrFaultRptStrc() {
    }

    /**
     * Clones instance.
     **/
    public AsnOtherToSvrFaultRptStrc(final AsnOtherToSvrFaultRptStrc arg) {
        // Primitives are copied directly and nested objects are rebuilt through their copy
        // constructors; commField's copy constructor still shares its element objects with arg's
        // list.
        this.lDevSerialNo = arg.lDevSerialNo;
        ;
        this.lNodeType = arg.lNodeType;
        ;
        this.lAlarmGroupID = arg.lAlarmGroupID;
        ;
        this.cFaultClass = arg.cFaultClass;
        ;
        this.cFaultLevel = arg.cFaultLevel;
        ;
        this.cFaultFunction = arg.cFaultFunction;
        ;
        this.sFaultID = arg.sFaultID;
        ;
        this.sReasonID = arg.sReasonID;
        ;
        this.faultDateTm = new AsniFMSDateTimeStrc(arg.faultDateTm);
        this.commField = new AsnOtherToSvrFaultRptStrcSeqOf(arg.commField);
        // Fresh arrays are filled so the clone's byte strings do not change with arg's. A null
        // strPara, strDetail or strDevIP in arg throws NullPointerException here.
        this.strPara = new byte[arg.strPara.length];
        System.arraycopy(arg.strPara, 0, this.strPara, 0, arg.strPara.length);
        ;
        this.strDetail = new byte[arg.strDetail.length];
        System.arraycopy(arg.strDetail, 0, this.strDetail, 0, arg.strDetail.length);
        ;
        this.strDevIP = new byte[arg.strDevIP.length];
        System.arraycopy(arg.strDevIP, 0, this.strDevIP, 0, arg.strDevIP.length);
        ;
        this.cFaultFlag = arg.cFaultFlag;
        ;
        // optional fields stay null when absent in the source
        if (arg.addiInfoList != null) {
            this.addiInfoList = new AsnOtherToSvrFaultRptStrcSeqOf1(arg.addiInfoList);
        }
        // Copied without a check, so a -1 in arg carries over as the absent marker.
        this.lUseThisDefFlag = arg.lUseThisDefFlag;
        ;
        if (arg.syncIndex != null) {
            this.syncIndex = new AsnSyncIndex(arg.syncIndex);
        }
        if (arg.strAckUserName != null) {
            this.strAckUserName = new byte[arg.strAckUserName.length];
            System.arraycopy(arg.strAckUserName, 0, this.strAckUserName, 0, arg.strAckUserName.length);
        }
        ;
        if (arg.strClearUserName != null) {
            this.strClearUserName = new byte[arg.strClearUserName.length];
            System.arraycopy(arg.strClearUserName, 0, this.strClearUserName, 0, arg.strClearUserName.length);
        }
        ;
    }

    /**
     * Serializes instance.
     **/
    public void serialize(final Encoder enc) throws FStruException {
        // The number from serializeSequence is passed to finishedBy at the end to close this
        // sequence; everything written in between is its content, in field order.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lDevSerialNo);
        enc.serializeInteger(lNodeType);
        enc.serializeInteger(lAlarmGroupID);
        enc.serializeInteger(cFaultClass);
        enc.serializeInteger(cFaultLevel);
        enc.serializeInteger(cFaultFunction);
        enc.serializeInteger(sFaultID);
        enc.serializeInteger(sReasonID);
        faultDateTm.serialize(enc);
        commField.serialize(enc);
        enc.serializeOctetString(strPara);
        enc.serializeOctetString(strDetail);
        enc.serializeOctetString(strDevIP);
        enc.serializeInteger(cFaultFlag);
        // Each optional field gets setNextImplicit with its own tag, numbered 0 to 4 in this
        // order, just before it is written; deserialize looks for the same tags in the same order.
        if (addiInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            addiInfoList.serialize(enc);
        }
        // With lUseThisDefFlag = 5 the integer is written under tag (2, 1); with the default -1
        // nothing is written for it.
        if (lUseThisDefFlag != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(lUseThisDefFlag);
        }
        if (syncIndex != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            syncIndex.serialize(enc);
        }
        if (strAckUserName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(strAckUserName);
        }
        if (strClearUserName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(strClearUserName);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize instance.
     **/
    public void deserialize(final Decoder dec) throws FStruException {
        // The eight integers share one type, so reading them in any order other than the one
        // serialize uses would silently assign values to the wrong fields.
        final int seq_nr = dec.deserializeSequence();
        lDevSerialNo = dec.deserializeIntegerAsInt();
        lNodeType = dec.deserializeIntegerAsInt();
        lAlarmGroupID = dec.deserializeIntegerAsInt();
        cFaultClass = dec.deserializeIntegerAsInt();
        cFaultLevel = dec.deserializeIntegerAsInt();
        cFaultFunction = dec.deserializeIntegerAsInt();
        sFaultID = dec.deserializeIntegerAsInt();
        sReasonID = dec.deserializeIntegerAsInt();
        // Both are decoded into the existing objects. commField appends its entries, so decoding
        // twice into one instance leaves the old entries in front of the new ones.
        faultDateTm.deserialize(dec);
        commField.deserialize(dec);
        strPara = dec.deserializeOctetString();
        strDetail = dec.deserializeOctetString();
        strDevIP = dec.deserializeOctetString();
        cFaultFlag = dec.deserializeIntegerAsInt();
        // An optional field is read only when isNextOptional returns false for its tag. Otherwise
        // the field keeps its current value: null or -1 on a fresh instance, but possibly left
        // over from an earlier decode on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            addiInfoList = new AsnOtherToSvrFaultRptStrcSeqOf1();
            // Set after the presence check and just before the read, so that this tag applies to
            // the next item the decoder reads.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            addiInfoList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            lUseThisDefFlag = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            syncIndex = new AsnSyncIndex();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            syncIndex.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            strAckUserName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            strClearUserName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Print instance (for debugging purposes).
     **/
    public void print(final PrintStream os, final int indent) {
        // Each field goes on its own line, indented by indent + 2 spaces and followed by a comma;
        // nested structures print through their own print at that deeper indent.
        os.println("-- asn file name: AsnOtherToSvrFaultRptStrc --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lDevSerialNo = ");
        os.print(lDevSerialNo);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lNodeType = ");
        os.print(lNodeType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lAlarmGroupID = ");
        os.print(lAlarmGroupID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("cFaultClass = ");
        os.print(cFaultClass);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("cFaultLevel = ");
        os.print(cFaultLevel);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("cFaultFunction = ");
        os.print(cFaultFunction);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("sFaultID = ");
        os.print(sFaultID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("sReasonID = ");
        os.print(sReasonID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("faultDateTm = ");
        faultDateTm.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("commField = ");
        commField.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("strPara = ");
        // FormatedOutputStream renders the raw bytes. If it throws IOException, a placeholder text
        // replaces the value and printing continues.
        try {
            new FormatedOutputStream(os).write(strPara);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("strDetail = ");
        try {
            new FormatedOutputStream(os).write(strDetail);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("strDevIP = ");
        try {
            new FormatedOutputStream(os).write(strDevIP);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("cFaultFlag = ");
        os.print(cFaultFlag);
        os.println(',');
        // When an optional field is absent, its name and value are skipped but the comma line
        // after it is still printed, so the slot shows as a line holding only ','.
        if (addiInfoList != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("addiInfoList = ");
            addiInfoList.print(os, indent + 2);
        }
        os.println(',');
        if (lUseThisDefFlag != -1) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("lUseThisDefFlag = ");
            os.print(lUseThisDefFlag);
        }
        os.println(',');
        if (syncIndex != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("syncIndex = ");
            syncIndex.print(os, indent + 2);
        }
        os.println(',');
        if (strAckUserName != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("strAckUserName = ");
            try {
                new FormatedOutputStream(os).write(strAckUserName);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (strClearUserName != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("strClearUserName = ");
            try {
                new FormatedOutputStream(os).write(strClearUserName);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // Ends the last field line; the closing brace is indented by indent alone, two spaces less
        // than the fields.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print instance (for debugging purposes).
     **/
    public void print(final PrintStream os) {
        print(os, 0);
    }

}
