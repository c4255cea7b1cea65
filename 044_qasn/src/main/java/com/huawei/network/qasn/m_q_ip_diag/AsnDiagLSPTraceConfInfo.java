/*
 * Holds one sequence record with two mandatory values and twenty-five optional ones, and converts
 * it to and from an encoded form through the Encoder or Decoder it is handed. serialize writes the
 * fields in declaration order, giving each optional field an implicit tag built from 2 and its
 * position, 0 through 24. deserialize reads them back in that same order with the same indices, so
 * the two methods must always be changed together. A null optional field means the element is
 * absent from the encoding. print renders the record as indented text, and toString and the copy
 * constructor work over the same field set.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields are public and mutable. Callers set them directly before serialize or print, and
 * deserialize writes into them in place rather than returning a new object.
 */
public class AsnDiagLSPTraceConfInfo implements FStruct {
    /**
     * Mandatory first element. print and toString call its toString without a null check, so it
     * must be set before either is used.
     */
    public BigInteger iResID;
    /**
     * Created eagerly, unlike the optional fields, because it is always written and read.
     * deserialize fills this existing instance instead of allocating one.
     */
    public AsnDiagLspAddressTypeEnum iLspAddressType = new AsnDiagLspAddressTypeEnum();
    /**
     * From here on every field is optional and starts as null, which means not sent. Each field's
     * position in this list is its tag index: 0 for this one, up to 24 for poiDirection.
     */
    public AsnDiagAddressTypeEnum poiTargetAddressType = null;
    public byte[] postrTargetAddress = null;
    public byte[] postrLspAddressMask = null;
    public byte[] postrIfName = null;
    public BigInteger poiIfIndex = null;
    public BigInteger poiTimeOut = null;
    public BigInteger poiProbeCount = null;
    public BigInteger poiDataSize = null;
    public BigInteger poiMaxFailures = null;
    public BigInteger poiCtrlThreshold1 = null;
    public BigInteger poiInitialTtl = null;
    public BigInteger poiMaxTtl = null;
    public AsnDiagAddressTypeEnum poiReceiveAddressType = null;
    public byte[] postrReceiveAddress = null;
    public BigInteger poiLspExp = null;
    public AsnDiagLspReplyModeEnum poiLspReplyMode = null;
    public byte[] postrLspIpAddress = null;
    public AsnDmsUtilBool poisCreateHopsEntries = null;
    public AsnDmsUtilBool poisHotstandby = null;
    public byte[] postrFDN = null;
    public AsnDiagLspVersionEnum poiLspVersion = null;
    public BigInteger poiTunnelID = null;
    public BigInteger poiRingID = null;
    public BigInteger poiNodeID = null;
    public BigInteger poiDirection = null;

    public AsnDiagLSPTraceConfInfo() {
    }

    /**
     * Byte arrays are duplicated so the copy and the source can be edited independently, and the
     * enum and boolean wrappers go through their own copy constructors. BigInteger values are
     * shared, which is harmless because BigInteger is immutable. Null optional fields in arg stay
     * null here. arg.iLspAddressType is copied without a null check, so arg must hold one.
     */
    public AsnDiagLSPTraceConfInfo(AsnDiagLSPTraceConfInfo arg) {
        iResID = arg.iResID;
        iLspAddressType = new AsnDiagLspAddressTypeEnum(arg.iLspAddressType);
        if (arg.poiTargetAddressType != null)
            poiTargetAddressType = new AsnDiagAddressTypeEnum(arg.poiTargetAddressType);
        if (arg.postrTargetAddress != null) {
            // A fresh array of the same length is filled by arraycopy. An empty source array gives
            // an empty, non-null copy, so the field still counts as present when serialized.
            postrTargetAddress = new byte[arg.postrTargetAddress.length];
            System.arraycopy(arg.postrTargetAddress, 0, postrTargetAddress, 0, arg.postrTargetAddress.length);
        }
        if (arg.postrLspAddressMask != null) {
            postrLspAddressMask = new byte[arg.postrLspAddressMask.length];
            System.arraycopy(arg.postrLspAddressMask, 0, postrLspAddressMask, 0, arg.postrLspAddressMask.length);
        }
        if (arg.postrIfName != null) {
            postrIfName = new byte[arg.postrIfName.length];
            System.arraycopy(arg.postrIfName, 0, postrIfName, 0, arg.postrIfName.length);
        }
        // The null test only keeps the field null; the same BigInteger reference is reused.
        if (arg.poiIfIndex != null)
            poiIfIndex = arg.poiIfIndex;
        if (arg.poiTimeOut != null)
            poiTimeOut = arg.poiTimeOut;
        if (arg.poiProbeCount != null)
            poiProbeCount = arg.poiProbeCount;
        if (arg.poiDataSize != null)
            poiDataSize = arg.poiDataSize;
        if (arg.poiMaxFailures != null)
            poiMaxFailures = arg.poiMaxFailures;
        if (arg.poiCtrlThreshold1 != null)
            poiCtrlThreshold1 = arg.poiCtrlThreshold1;
        if (arg.poiInitialTtl != null)
            poiInitialTtl = arg.poiInitialTtl;
        if (arg.poiMaxTtl != null)
            poiMaxTtl = arg.poiMaxTtl;
        if (arg.poiReceiveAddressType != null)
            poiReceiveAddressType = new AsnDiagAddressTypeEnum(arg.poiReceiveAddressType);
        if (arg.postrReceiveAddress != null) {
            postrReceiveAddress = new byte[arg.postrReceiveAddress.length];
            System.arraycopy(arg.postrReceiveAddress, 0, postrReceiveAddress, 0, arg.postrReceiveAddress.length);
        }
        if (arg.poiLspExp != null)
            poiLspExp = arg.poiLspExp;
        if (arg.poiLspReplyMode != null)
            poiLspReplyMode = new AsnDiagLspReplyModeEnum(arg.poiLspReplyMode);
        if (arg.postrLspIpAddress != null) {
            postrLspIpAddress = new byte[arg.postrLspIpAddress.length];
            System.arraycopy(arg.postrLspIpAddress, 0, postrLspIpAddress, 0, arg.postrLspIpAddress.length);
        }
        if (arg.poisCreateHopsEntries != null)
            poisCreateHopsEntries = new AsnDmsUtilBool(arg.poisCreateHopsEntries);
        if (arg.poisHotstandby != null)
            poisHotstandby = new AsnDmsUtilBool(arg.poisHotstandby);
        if (arg.postrFDN != null) {
            postrFDN = new byte[arg.postrFDN.length];
            System.arraycopy(arg.postrFDN, 0, postrFDN, 0, arg.postrFDN.length);
        }
        if (arg.poiLspVersion != null)
            poiLspVersion = new AsnDiagLspVersionEnum(arg.poiLspVersion);
        if (arg.poiTunnelID != null)
            poiTunnelID = arg.poiTunnelID;
        if (arg.poiRingID != null)
            poiRingID = arg.poiRingID;
        if (arg.poiNodeID != null)
            poiNodeID = arg.poiNodeID;
        if (arg.poiDirection != null)
            poiDirection = arg.poiDirection;
    }

    /**
     * Writes a sequence whose first two elements carry their default tags and whose optional
     * elements each get an implicit tag override. For example, if only poiTimeOut is set, to 30,
     * besides the mandatory pair, the output holds iResID, iLspAddressType and one integer 30
     * tagged with (2, 5). Every other optional field is skipped entirely.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The returned handle marks the open sequence and must be passed to finishedBy at the end,
        // which closes it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iResID);
        iLspAddressType.serialize(enc);
        // setNextImplicit applies to the next element written, so it must come directly before
        // that element's serialize call. Moving or dropping it would put the wrong tag on the
        // value.
        if (poiTargetAddressType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poiTargetAddressType.serialize(enc);
        }
        // Octet-string fields are written as raw bytes. A zero-length array is still written,
        // because only null skips the field.
        if (postrTargetAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrTargetAddress);
        }
        if (postrLspAddressMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrLspAddressMask);
        }
        if (postrIfName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrIfName);
        }
        if (poiIfIndex != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(poiIfIndex);
        }
        if (poiTimeOut != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(poiTimeOut);
        }
        if (poiProbeCount != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(poiProbeCount);
        }
        if (poiDataSize != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(poiDataSize);
        }
        if (poiMaxFailures != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(poiMaxFailures);
        }
        if (poiCtrlThreshold1 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(poiCtrlThreshold1);
        }
        if (poiInitialTtl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(poiInitialTtl);
        }
        if (poiMaxTtl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(poiMaxTtl);
        }
        // Wrapper fields write their content through their own serialize, still preceded by the
        // tag override for their index.
        if (poiReceiveAddressType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            poiReceiveAddressType.serialize(enc);
        }
        if (postrReceiveAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeOctetString(postrReceiveAddress);
        }
        if (poiLspExp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(poiLspExp);
        }
        if (poiLspReplyMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            poiLspReplyMode.serialize(enc);
        }
        if (postrLspIpAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeOctetString(postrLspIpAddress);
        }
        if (poisCreateHopsEntries != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            poisCreateHopsEntries.serialize(enc);
        }
        if (poisHotstandby != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            poisHotstandby.serialize(enc);
        }
        if (postrFDN != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            enc.serializeOctetString(postrFDN);
        }
        if (poiLspVersion != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            poiLspVersion.serialize(enc);
        }
        if (poiTunnelID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            enc.serializeInteger(poiTunnelID);
        }
        if (poiRingID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 22));
            enc.serializeInteger(poiRingID);
        }
        if (poiNodeID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 23));
            enc.serializeInteger(poiNodeID);
        }
        if (poiDirection != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 24));
            enc.serializeInteger(poiDirection);
        }
        // Closes the sequence opened above, using its handle.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the layout serialize writes, in the same order and with the same tag indices.
     * Reordering any block here without changing serialize would misread later elements. Fields
     * whose tag is not reported as next are not touched. Reusing one object for several decodes
     * therefore keeps values from an earlier record unless the caller resets those fields first.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iResID = dec.deserializeInteger();
        // Decodes into the instance made at field declaration. If a caller has set this field to
        // null, this call fails with a NullPointerException.
        iLspAddressType.deserialize(dec);
        // isNextOptional returning false is the signal to read, and the wrapper is allocated only
        // then, so an absent element leaves the field as it was. The implicit tag is set on the
        // decoder right before the read so that it matches the override used by serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poiTargetAddressType = new AsnDiagAddressTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiTargetAddressType.deserialize(dec);
        }

        // Each remaining block repeats the same pattern with the next index: check the tag, set
        // the implicit tag, then read. The indices follow the field order used by serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrTargetAddress = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postrLspAddressMask = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrIfName = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiIfIndex = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poiTimeOut = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poiProbeCount = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poiDataSize = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poiMaxFailures = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poiCtrlThreshold1 = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poiInitialTtl = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poiMaxTtl = dec.deserializeInteger();
        }

        // The wrapper is assigned before its deserialize runs, so the field is already non-null
        // even if that call then throws.
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            poiReceiveAddressType = new AsnDiagAddressTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poiReceiveAddressType.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            postrReceiveAddress = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            poiLspExp = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            poiLspReplyMode = new AsnDiagLspReplyModeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            poiLspReplyMode.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            postrLspIpAddress = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            poisCreateHopsEntries = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            poisCreateHopsEntries.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            poisHotstandby = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            poisHotstandby.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            postrFDN = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
            poiLspVersion = new AsnDiagLspVersionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            poiLspVersion.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 21))) {
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            poiTunnelID = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 22))) {
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            poiRingID = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 23))) {
            dec.setNextImplicit(Decoder.buildTag(2, 23));
            poiNodeID = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 24))) {
            dec.setNextImplicit(Decoder.buildTag(2, 24));
            poiDirection = dec.deserializeInteger();
        }

        // Closes the sequence read at the start, using its handle.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the record as a brace-delimited block. Each present field goes on its own line as
     * name = value followed by a comma, indented indent + 2 spaces. Nested wrappers receive indent
     * + 2 so their own closing brace lines up with the field name. With indent 0, iResID 7 and no
     * optional fields set, the output is the header line, then two spaces and iResID = 7 with a
     * comma, then the address type line, and finally a closing brace at column 0 with no trailing
     * newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // With indent 0 this loop prints two spaces before each field line.
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iResID = ");
        // iResID is printed without a null check, unlike the optional fields.
        os.print(iResID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iLspAddressType = ");
        iLspAddressType.print(os, indent + 2);
        os.println(',');
        if (poiTargetAddressType != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiTargetAddressType = ");
            poiTargetAddressType.print(os, indent + 2);
            os.println(',');
        }
        if (postrTargetAddress != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrTargetAddress = ");
            // Byte arrays are rendered through FStruFormat.convertToString instead of being
            // printed as array references.
            os.print(FStruFormat.convertToString(postrTargetAddress));
            os.println(',');
        }
        if (postrLspAddressMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrLspAddressMask = ");
            os.print(FStruFormat.convertToString(postrLspAddressMask));
            os.println(',');
        }
        if (postrIfName != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrIfName = ");
            os.print(FStruFormat.convertToString(postrIfName));
            os.println(',');
        }
        if (poiIfIndex != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiIfIndex = ");
            os.print(poiIfIndex.toString());
            os.println(',');
        }
        if (poiTimeOut != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiTimeOut = ");
            os.print(poiTimeOut.toString());
            os.println(',');
        }
        if (poiProbeCount != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiProbeCount = ");
            os.print(poiProbeCount.toString());
            os.println(',');
        }
        if (poiDataSize != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiDataSize = ");
            os.print(poiDataSize.toString());
            os.println(',');
        }
        if (poiMaxFailures != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiMaxFailures = ");
            os.print(poiMaxFailures.toString());
            os.println(',');
        }
        if (poiCtrlThreshold1 != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiCtrlThreshold1 = ");
            os.print(poiCtrlThreshold1.toString());
            os.println(',');
        }
        if (poiInitialTtl != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiInitialTtl = ");
            os.print(poiInitialTtl.toString());
            os.println(',');
        }
        if (poiMaxTtl != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiMaxTtl = ");
            os.print(poiMaxTtl.toString());
            os.println(',');
        }
        if (poiReceiveAddressType != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiReceiveAddressType = ");
            poiReceiveAddressType.print(os, indent + 2);
            os.println(',');
        }
        if (postrReceiveAddress != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrReceiveAddress = ");
            os.print(FStruFormat.convertToString(postrReceiveAddress));
            os.println(',');
        }
        if (poiLspExp != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiLspExp = ");
            os.print(poiLspExp.toString());
            os.println(',');
        }
        if (poiLspReplyMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiLspReplyMode = ");
            poiLspReplyMode.print(os, indent + 2);
            os.println(',');
        }
        if (postrLspIpAddress != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrLspIpAddress = ");
            os.print(FStruFormat.convertToString(postrLspIpAddress));
            os.println(',');
        }
        if (poisCreateHopsEntries != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poisCreateHopsEntries = ");
            poisCreateHopsEntries.print(os, indent + 2);
            os.println(',');
        }
        if (poisHotstandby != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poisHotstandby = ");
            poisHotstandby.print(os, indent + 2);
            os.println(',');
        }
        if (postrFDN != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrFDN = ");
            os.print(FStruFormat.convertToString(postrFDN));
            os.println(',');
        }
        if (poiLspVersion != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiLspVersion = ");
            poiLspVersion.print(os, indent + 2);
            os.println(',');
        }
        if (poiTunnelID != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiTunnelID = ");
            os.print(poiTunnelID.toString());
            os.println(',');
        }
        if (poiRingID != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiRingID = ");
            os.print(poiRingID.toString());
            os.println(',');
        }
        if (poiNodeID != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiNodeID = ");
            os.print(poiNodeID.toString());
            os.println(',');
        }
        // poiDirection is the only field printed without a trailing comma. When it is null, the
        // last line printed keeps its comma.
        if (poiDirection != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiDirection = ");
            os.print(poiDirection.toString());
            os.println();
        }
        // The closing brace sits at the caller's indent and is not followed by a newline. A parent
        // print can therefore append its comma directly after it, as this method does after each
        // nested print call.
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Top-level form, with no indent.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Captures print output in memory. The PrintStream writes into the byte buffer, close
        // flushes it, and baos.toString decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
