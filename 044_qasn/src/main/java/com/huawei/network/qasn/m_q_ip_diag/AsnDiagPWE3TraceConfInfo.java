/*
 * Holds one PWE3 trace configuration record as an ASN.1 SEQUENCE with two mandatory fields and
 * nineteen optional ones, where null means the field is absent. It supports copying, encoding,
 * decoding and text output. serialize and deserialize walk the fields in the same fixed order.
 * Each optional field carries its own implicit tag number, 0 for poiPWE3Type through 18 for
 * poiTtlCopyMode, and the two methods must agree on both the order and the numbers. print depends
 * on the same null-means-absent rule to skip unset fields.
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
 * This class corresponds to the ASN.1
 * construct: SEQUENCE
 */

public class AsnDiagPWE3TraceConfInfo
        implements FStruct {

    /**
     * Mandatory. It is serialized and printed without a null check, so it must be set before
     * serialize, print or toString is called.
     */
    public BigInteger iResID;
    /**
     * Mandatory octet string. The copy constructor reads its length without a null check.
     */
    public byte[] strPWE3VcId;
    /**
     * From here on every field is optional: null leaves it out of the encoding and the printed
     * text.
     */
    public AsnDiagPWE3TypeEnum poiPWE3Type = null;
    public byte[] postrPWE3RemoteVcId = null;
    public AsnDiagAddressTypeEnum poiTargetAddressType = null;
    public byte[] postrTargetAddress = null;
    public AsnDiagLspVCTypeEnum poiLspVCType = null;
    public AsnDiagLspPWE3OptionEnum poiLspPWE3Option = null;
    public byte[] postrVrfName = null;
    public BigInteger poiProbeCount = null;
    public BigInteger poiTimeOut = null;
    public BigInteger poiMaxFailures = null;
    public BigInteger poiCtrlThreshold1 = null;
    public BigInteger poiInitialTtl = null;
    public BigInteger poiMaxTtl = null;
    public BigInteger poiLspExp = null;
    public AsnDiagLspReplyModeEnum poiLspReplyMode = null;
    public AsnDmsUtilBool poisCreateHopsEntries = null;
    public AsnDiagLspVersionEnum poiLspVersion = null;
    public byte[] postrFDN = null;
    public AsnDiagPWE3CopyModeEnum poiTtlCopyMode = null;

    public AsnDiagPWE3TraceConfInfo() {
    }

    /**
     * Deep-copies the byte arrays and the enum and bool wrapper objects so the copy can be changed
     * independently. BigInteger values are shared, which is harmless because BigInteger is
     * immutable. Optional fields that are null in arg stay null here.
     */
    public AsnDiagPWE3TraceConfInfo(AsnDiagPWE3TraceConfInfo arg) {
        iResID = arg.iResID;
        // Needs a non-null arg.strPWE3VcId; the optional arrays below are guarded but this one is
        // not.
        strPWE3VcId = new byte[arg.strPWE3VcId.length];
        System.arraycopy(arg.strPWE3VcId, 0, strPWE3VcId, 0, arg.strPWE3VcId.length);
        if (arg.poiPWE3Type != null) {
            poiPWE3Type = new AsnDiagPWE3TypeEnum(arg.poiPWE3Type);
        }
        if (arg.postrPWE3RemoteVcId != null) {
            postrPWE3RemoteVcId = new byte[arg.postrPWE3RemoteVcId.length];
            System.arraycopy(arg.postrPWE3RemoteVcId, 0, postrPWE3RemoteVcId, 0, arg.postrPWE3RemoteVcId.length);
        }
        if (arg.poiTargetAddressType != null) {
            poiTargetAddressType = new AsnDiagAddressTypeEnum(arg.poiTargetAddressType);
        }
        if (arg.postrTargetAddress != null) {
            postrTargetAddress = new byte[arg.postrTargetAddress.length];
            System.arraycopy(arg.postrTargetAddress, 0, postrTargetAddress, 0, arg.postrTargetAddress.length);
        }
        if (arg.poiLspVCType != null) {
            poiLspVCType = new AsnDiagLspVCTypeEnum(arg.poiLspVCType);
        }
        if (arg.poiLspPWE3Option != null) {
            poiLspPWE3Option = new AsnDiagLspPWE3OptionEnum(arg.poiLspPWE3Option);
        }
        if (arg.postrVrfName != null) {
            postrVrfName = new byte[arg.postrVrfName.length];
            System.arraycopy(arg.postrVrfName, 0, postrVrfName, 0, arg.postrVrfName.length);
        }
        if (arg.poiProbeCount != null) {
            poiProbeCount = arg.poiProbeCount;
        }
        if (arg.poiTimeOut != null) {
            poiTimeOut = arg.poiTimeOut;
        }
        if (arg.poiMaxFailures != null) {
            poiMaxFailures = arg.poiMaxFailures;
        }
        if (arg.poiCtrlThreshold1 != null) {
            poiCtrlThreshold1 = arg.poiCtrlThreshold1;
        }
        if (arg.poiInitialTtl != null) {
            poiInitialTtl = arg.poiInitialTtl;
        }
        if (arg.poiMaxTtl != null) {
            poiMaxTtl = arg.poiMaxTtl;
        }
        if (arg.poiLspExp != null) {
            poiLspExp = arg.poiLspExp;
        }
        if (arg.poiLspReplyMode != null) {
            poiLspReplyMode = new AsnDiagLspReplyModeEnum(arg.poiLspReplyMode);
        }
        if (arg.poisCreateHopsEntries != null) {
            poisCreateHopsEntries = new AsnDmsUtilBool(arg.poisCreateHopsEntries);
        }
        if (arg.poiLspVersion != null) {
            poiLspVersion = new AsnDiagLspVersionEnum(arg.poiLspVersion);
        }
        if (arg.postrFDN != null) {
            postrFDN = new byte[arg.postrFDN.length];
            System.arraycopy(arg.postrFDN, 0, postrFDN, 0, arg.postrFDN.length);
        }
        if (arg.poiTtlCopyMode != null) {
            poiTtlCopyMode = new AsnDiagPWE3CopyModeEnum(arg.poiTtlCopyMode);
        }
    }

    /**
     * Writes iResID and strPWE3VcId untagged, then each non-null optional field in declaration
     * order. Each optional field is preceded by setNextImplicit with its own tag. Reordering these
     * blocks or changing a tag number here without the same change in deserialize would stop the
     * two from matching field for field.
     */
    public void serialize(Encoder enc)
            throws FStruException {
        // The returned number identifies this sequence and is handed back to finishedBy at the end
        // to close it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iResID);
        enc.serializeOctetString(strPWE3VcId);
        if (poiPWE3Type != null) {
            // The tag is set immediately before the field's own encoding call, so each optional
            // value carries its own tag number. For example, poiMaxFailures is written with
            // buildTag(2, 9).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poiPWE3Type.serialize(enc);
        }
        if (postrPWE3RemoteVcId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrPWE3RemoteVcId);
        }
        if (poiTargetAddressType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poiTargetAddressType.serialize(enc);
        }
        if (postrTargetAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrTargetAddress);
        }
        if (poiLspVCType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poiLspVCType.serialize(enc);
        }
        if (poiLspPWE3Option != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poiLspPWE3Option.serialize(enc);
        }
        if (postrVrfName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(postrVrfName);
        }
        // BigInteger optional fields go straight to serializeInteger, while the enum and bool
        // wrappers serialize themselves after the tag is set.
        if (poiProbeCount != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(poiProbeCount);
        }
        if (poiTimeOut != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(poiTimeOut);
        }
        if (poiMaxFailures != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(poiMaxFailures);
        }
        if (poiCtrlThreshold1 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(poiCtrlThreshold1);
        }
        if (poiInitialTtl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(poiInitialTtl);
        }
        if (poiMaxTtl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(poiMaxTtl);
        }
        if (poiLspExp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(poiLspExp);
        }
        if (poiLspReplyMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            poiLspReplyMode.serialize(enc);
        }
        if (poisCreateHopsEntries != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            poisCreateHopsEntries.serialize(enc);
        }
        if (poiLspVersion != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            poiLspVersion.serialize(enc);
        }
        if (postrFDN != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeOctetString(postrFDN);
        }
        if (poiTtlCopyMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            poiTtlCopyMode.serialize(enc);
        }
        // Closes the sequence opened at the start of this method, using the same number.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the two mandatory fields, then checks each optional tag in the same order serialize
     * wrote them. A field is decoded only when isNextOptional returns false for its tag. Fields
     * that are skipped keep whatever value they already had, which is null on a freshly
     * constructed instance but may be stale if an instance is reused.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iResID = dec.deserializeInteger();
        strPWE3VcId = dec.deserializeOctetString();

        // For wrapper types, a fresh object is created and then filled from the decoder after the
        // implicit tag is set to the same number that serialize used.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poiPWE3Type = new AsnDiagPWE3TypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiPWE3Type.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrPWE3RemoteVcId = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poiTargetAddressType = new AsnDiagAddressTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiTargetAddressType.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrTargetAddress = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poiLspVCType = new AsnDiagLspVCTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiLspVCType.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poiLspPWE3Option = new AsnDiagLspPWE3OptionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poiLspPWE3Option.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            postrVrfName = dec.deserializeOctetString();
        }

        // INTEGER-valued optionals are assigned the decoder's result directly, with no wrapper
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poiProbeCount = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poiTimeOut = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poiMaxFailures = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poiCtrlThreshold1 = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poiInitialTtl = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poiMaxTtl = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            poiLspExp = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            poiLspReplyMode = new AsnDiagLspReplyModeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            poiLspReplyMode.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            poisCreateHopsEntries = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            poisCreateHopsEntries.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            poiLspVersion = new AsnDiagLspVersionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            poiLspVersion.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            postrFDN = dec.deserializeOctetString();
        }

        // Tag 18 is the last optional field, so the checks run in strictly ascending tag order
        // from 0 to 18.
        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            poiTtlCopyMode = new AsnDiagPWE3CopyModeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            poiTtlCopyMode.deserialize(dec);
        }

        // Ends the sequence identified by the number from deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line, then one line per present field at indent+2 spaces, then a closing
     * brace at indent spaces. Nested values are printed with indent+2, so their own closing brace
     * lines up with the field name. For example, with indent 0 and only iResID = 5 and strPWE3VcId
     * set, the output is "{ -- SEQUENCE --", then "  iResID = 5,", then "  strPWE3VcId =
     * <formatted bytes>,", then "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("iResID = ");
        // Calls toString on iResID directly, so a null iResID throws NullPointerException here.
        os.print(iResID.toString());
        os.println(',');

        for (ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("strPWE3VcId = ");
        os.print(FStruFormat.convertToString(strPWE3VcId));
        os.println(',');

        // Each optional field is printed only when it is non-null, and each one ends its line with
        // a comma.
        if (poiPWE3Type != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiPWE3Type = ");
            poiPWE3Type.print(os, indent+2);
            os.println(',');
        }

        if (postrPWE3RemoteVcId != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("postrPWE3RemoteVcId = ");
            os.print(FStruFormat.convertToString(postrPWE3RemoteVcId));
            os.println(',');
        }

        if (poiTargetAddressType != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiTargetAddressType = ");
            poiTargetAddressType.print(os, indent+2);
            os.println(',');
        }

        if (postrTargetAddress != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("postrTargetAddress = ");
            os.print(FStruFormat.convertToString(postrTargetAddress));
            os.println(',');
        }

        if (poiLspVCType != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiLspVCType = ");
            poiLspVCType.print(os, indent+2);
            os.println(',');
        }

        if (poiLspPWE3Option != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiLspPWE3Option = ");
            poiLspPWE3Option.print(os, indent+2);
            os.println(',');
        }

        if (postrVrfName != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("postrVrfName = ");
            os.print(FStruFormat.convertToString(postrVrfName));
            os.println(',');
        }

        if (poiProbeCount != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiProbeCount = ");
            os.print(poiProbeCount.toString());
            os.println(',');
        }

        if (poiTimeOut != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiTimeOut = ");
            os.print(poiTimeOut.toString());
            os.println(',');
        }

        if (poiMaxFailures != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiMaxFailures = ");
            os.print(poiMaxFailures.toString());
            os.println(',');
        }

        if (poiCtrlThreshold1 != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiCtrlThreshold1 = ");
            os.print(poiCtrlThreshold1.toString());
            os.println(',');
        }

        if (poiInitialTtl != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiInitialTtl = ");
            os.print(poiInitialTtl.toString());
            os.println(',');
        }

        if (poiMaxTtl != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiMaxTtl = ");
            os.print(poiMaxTtl.toString());
            os.println(',');
        }

        if (poiLspExp != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiLspExp = ");
            os.print(poiLspExp.toString());
            os.println(',');
        }

        if (poiLspReplyMode != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiLspReplyMode = ");
            poiLspReplyMode.print(os, indent+2);
            os.println(',');
        }

        if (poisCreateHopsEntries != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poisCreateHopsEntries = ");
            poisCreateHopsEntries.print(os, indent+2);
            os.println(',');
        }

        if (poiLspVersion != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiLspVersion = ");
            poiLspVersion.print(os, indent+2);
            os.println(',');
        }

        if (postrFDN != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("postrFDN = ");
            os.print(FStruFormat.convertToString(postrFDN));
            os.println(',');
        }

        // poiTtlCopyMode is the only field followed by a bare line break instead of a comma. When
        // it is null, the last printed field keeps its trailing comma before the closing brace.
        if (poiTtlCopyMode != null) {
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("poiTtlCopyMode = ");
            poiTtlCopyMode.print(os, indent+2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print output into an in-memory buffer. Closing the PrintStream flushes it before the
     * bytes are turned into a String using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
