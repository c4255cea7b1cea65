/*
 * Holds the settings of a PWE3 ping configuration as a SEQUENCE, converts it to and from an
 * Encoder or Decoder stream, and prints it as indented text. The first two fields, iResID and
 * strPWE3VcId, are required and are written without a tag. The other 21 fields are optional; null
 * means absent, and each one is tagged Encoder.buildTag(2, n), with n running from 0 to 20 in the
 * order the fields are declared. serialize, deserialize and print all walk the fields in that same
 * order, and the two codec methods must keep the same order and tag numbers or decoding will
 * misread fields.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class AsnDiagPWE3PingConfInfo implements FStruct {
    /**
     * Required integer and the first element of the sequence. The empty constructor leaves it
     * null, so it must be set before print is called, because print calls toString on it without a
     * null check.
     */
    public java.math.BigInteger iResID;
    /**
     * Required octet string and the second element. The copy constructor reads its length without
     * a null check, so copying an object whose value here is null throws NullPointerException.
     */
    public byte[] strPWE3VcId;
    /**
     * From here on every field is optional, and its position in the list matches its tag number:
     * poiPWE3Type is tag 0 and postrSendAddress is tag 20.
     */
    public AsnDiagPWE3TypeEnum poiPWE3Type;
    public byte[] postrPWE3RemoteVcId;
    public AsnDiagAddressTypeEnum poiTargetAddressType;
    public byte[] postrTargetAddress;
    public AsnDiagLspVCTypeEnum poiLspVCType;
    public AsnDiagLspPWE3OptionEnum poiLspPWE3Option;
    /**
     * Optional integers are kept as BigInteger, so any value size the decoder returns can be held
     * with no overflow.
     */
    public java.math.BigInteger poiProbeCount;
    public java.math.BigInteger poiInterval;
    public java.math.BigInteger poiTimeOut;
    public java.math.BigInteger poiTestFailurePercent;
    public java.math.BigInteger poiDataSize;
    public byte[] postrDataFill;
    public java.math.BigInteger poiCtrlThreshold1;
    public java.math.BigInteger poiMaxTtl;
    public java.math.BigInteger poiLspExp;
    public AsnDiagLspReplyModeEnum poiLspReplyMode;
    public byte[] postrFDN;
    public AsnDiagTimeUnitEnum poiTimeUnit;
    public AsnDiagPWE3CopyModeEnum poiTtlCopyMode;
    public AsnDiagLspVersionEnum poiLspVersion;
    public byte[] postrSendAddress;

    /**
     * Constructor for an empty structure, all optionals are set to null.
     */
    public AsnDiagPWE3PingConfInfo() {
        // Only the optional fields are assigned here; iResID and strPWE3VcId stay null until the
        // caller or deserialize fills them.
        this.poiPWE3Type = null;
        this.postrPWE3RemoteVcId = null;
        this.poiTargetAddressType = null;
        this.postrTargetAddress = null;
        this.poiLspVCType = null;
        this.poiLspPWE3Option = null;
        this.poiProbeCount = null;
        this.poiInterval = null;
        this.poiTimeOut = null;
        this.poiTestFailurePercent = null;
        this.poiDataSize = null;
        this.postrDataFill = null;
        this.poiCtrlThreshold1 = null;
        this.poiMaxTtl = null;
        this.poiLspExp = null;
        this.poiLspReplyMode = null;
        this.postrFDN = null;
        this.poiTimeUnit = null;
        this.poiTtlCopyMode = null;
        this.poiLspVersion = null;
        this.postrSendAddress = null;
    }

    /**
     * Constructor for making a deep copy of the given structure
     * @param arg The structure to copy.
     */
    public AsnDiagPWE3PingConfInfo(AsnDiagPWE3PingConfInfo arg) {
        // BigInteger is immutable, so sharing the reference does not link the two objects' values.
        this.iResID = arg.iResID;
        // Byte arrays get fresh copies, so changing a byte in the copy leaves the source
        // unchanged.
        this.strPWE3VcId = new byte[arg.strPWE3VcId.length];
        System.arraycopy(arg.strPWE3VcId, 0, this.strPWE3VcId, 0, arg.strPWE3VcId.length);
        // Enum wrappers are rebuilt with their own copy constructors, and absent optionals stay
        // null in the copy.
        if(arg.poiPWE3Type != null) {
            this.poiPWE3Type = new AsnDiagPWE3TypeEnum(arg.poiPWE3Type);
        }
        if(arg.postrPWE3RemoteVcId != null) {
            this.postrPWE3RemoteVcId = new byte[arg.postrPWE3RemoteVcId.length];
            System.arraycopy(arg.postrPWE3RemoteVcId, 0, this.postrPWE3RemoteVcId, 0, arg.postrPWE3RemoteVcId.length);
        }
        if(arg.poiTargetAddressType != null) {
            this.poiTargetAddressType = new AsnDiagAddressTypeEnum(arg.poiTargetAddressType);
        }
        if(arg.postrTargetAddress != null) {
            this.postrTargetAddress = new byte[arg.postrTargetAddress.length];
            System.arraycopy(arg.postrTargetAddress, 0, this.postrTargetAddress, 0, arg.postrTargetAddress.length);
        }
        if(arg.poiLspVCType != null) {
            this.poiLspVCType = new AsnDiagLspVCTypeEnum(arg.poiLspVCType);
        }
        if(arg.poiLspPWE3Option != null) {
            this.poiLspPWE3Option = new AsnDiagLspPWE3OptionEnum(arg.poiLspPWE3Option);
        }
        // The null check only guards an assignment that would copy null anyway; it keeps the
        // pattern used for the optional fields that are cloned.
        if(arg.poiProbeCount != null) {
            this.poiProbeCount = arg.poiProbeCount;
        }
        if(arg.poiInterval != null) {
            this.poiInterval = arg.poiInterval;
        }
        if(arg.poiTimeOut != null) {
            this.poiTimeOut = arg.poiTimeOut;
        }
        if(arg.poiTestFailurePercent != null) {
            this.poiTestFailurePercent = arg.poiTestFailurePercent;
        }
        if(arg.poiDataSize != null) {
            this.poiDataSize = arg.poiDataSize;
        }
        if(arg.postrDataFill != null) {
            this.postrDataFill = new byte[arg.postrDataFill.length];
            System.arraycopy(arg.postrDataFill, 0, this.postrDataFill, 0, arg.postrDataFill.length);
        }
        if(arg.poiCtrlThreshold1 != null) {
            this.poiCtrlThreshold1 = arg.poiCtrlThreshold1;
        }
        if(arg.poiMaxTtl != null) {
            this.poiMaxTtl = arg.poiMaxTtl;
        }
        if(arg.poiLspExp != null) {
            this.poiLspExp = arg.poiLspExp;
        }
        if(arg.poiLspReplyMode != null) {
            this.poiLspReplyMode = new AsnDiagLspReplyModeEnum(arg.poiLspReplyMode);
        }
        if(arg.postrFDN != null) {
            this.postrFDN = new byte[arg.postrFDN.length];
            System.arraycopy(arg.postrFDN, 0, this.postrFDN, 0, arg.postrFDN.length);
        }
        if(arg.poiTimeUnit != null) {
            this.poiTimeUnit = new AsnDiagTimeUnitEnum(arg.poiTimeUnit);
        }
        if(arg.poiTtlCopyMode != null) {
            this.poiTtlCopyMode = new AsnDiagPWE3CopyModeEnum(arg.poiTtlCopyMode);
        }
        if(arg.poiLspVersion != null) {
            this.poiLspVersion = new AsnDiagLspVersionEnum(arg.poiLspVersion);
        }
        if(arg.postrSendAddress != null) {
            this.postrSendAddress = new byte[arg.postrSendAddress.length];
            System.arraycopy(arg.postrSendAddress, 0, this.postrSendAddress, 0, arg.postrSendAddress.length);
        }
    }

    /**
     * Encode this structure using the given Encoder.
     * @param enc Encoder.
     * @exception net.quarania.fstru.FStruException The operation failed.
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
        // The number returned here identifies the open sequence and must be passed to finishedBy
        // at the end to close it.
        int seq_nr = enc.serializeSequence();
        // The required fields come first and untagged, matching the first two reads in
        // deserialize.
        enc.serializeInteger(iResID);
        enc.serializeOctetString(strPWE3VcId);
        // Absent optionals write nothing at all. If only poiPWE3Type and poiMaxTtl are set, the
        // stream holds tag 0 followed by tag 13, and the decoder tells them apart by those tags.
        if(poiPWE3Type != null) {
            // The implicit tag must be set right before the element is written, because it applies
            // to the next element the encoder emits, here the enumeration written by
            // poiPWE3Type.serialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poiPWE3Type.serialize(enc);
        }
        if(postrPWE3RemoteVcId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrPWE3RemoteVcId);
        }
        if(poiTargetAddressType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poiTargetAddressType.serialize(enc);
        }
        if(postrTargetAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrTargetAddress);
        }
        if(poiLspVCType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poiLspVCType.serialize(enc);
        }
        if(poiLspPWE3Option != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poiLspPWE3Option.serialize(enc);
        }
        // Optional integers follow the same set-tag-then-write pattern, using tags 6 to 14 in
        // declaration order.
        if(poiProbeCount != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(poiProbeCount);
        }
        if(poiInterval != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(poiInterval);
        }
        if(poiTimeOut != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(poiTimeOut);
        }
        if(poiTestFailurePercent != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(poiTestFailurePercent);
        }
        if(poiDataSize != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(poiDataSize);
        }
        if(postrDataFill != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(postrDataFill);
        }
        if(poiCtrlThreshold1 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(poiCtrlThreshold1);
        }
        if(poiMaxTtl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(poiMaxTtl);
        }
        if(poiLspExp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(poiLspExp);
        }
        if(poiLspReplyMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            poiLspReplyMode.serialize(enc);
        }
        if(postrFDN != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeOctetString(postrFDN);
        }
        if(poiTimeUnit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            poiTimeUnit.serialize(enc);
        }
        if(poiTtlCopyMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            poiTtlCopyMode.serialize(enc);
        }
        if(poiLspVersion != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            poiLspVersion.serialize(enc);
        }
        if(postrSendAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            enc.serializeOctetString(postrSendAddress);
        }
        // Closes the sequence opened at the start, using the number returned then.
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode this structure using the given Decoder.
     * @param dec Decoder.
     * @exception net.quarania.fstru.FStruException The operation failed.
     */
    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
        // Reads must follow exactly the order that serialize writes, starting with the two
        // untagged required fields.
        int seq_nr = dec.deserializeSequence();
        this.iResID = dec.deserializeInteger();
        this.strPWE3VcId = dec.deserializeOctetString();
        // The field is decoded only when isNextOptional returns false for its tag. Otherwise it
        // keeps its current value, which is null on a new object but may be a stale value if this
        // object is reused for decoding.
        if(!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
            // The wrapper is created before the tag is set so that its deserialize call consumes
            // the element carrying the implicit tag.
            poiPWE3Type = new AsnDiagPWE3TypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiPWE3Type.deserialize(dec);
        }
        // Octet-string optionals are assigned straight from the decoder with no wrapper object.
        if(!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrPWE3RemoteVcId = dec.deserializeOctetString();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 2)))) {
            poiTargetAddressType = new AsnDiagAddressTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiTargetAddressType.deserialize(dec);
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 3)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrTargetAddress = dec.deserializeOctetString();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 4)))) {
            poiLspVCType = new AsnDiagLspVCTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiLspVCType.deserialize(dec);
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 5)))) {
            poiLspPWE3Option = new AsnDiagLspPWE3OptionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poiLspPWE3Option.deserialize(dec);
        }
        // Optional integers use tags 6 to 14, the same numbers serialize uses for them.
        if(!(dec.isNextOptional(Decoder.buildTag(2, 6)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poiProbeCount = dec.deserializeInteger();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 7)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poiInterval = dec.deserializeInteger();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 8)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poiTimeOut = dec.deserializeInteger();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 9)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poiTestFailurePercent = dec.deserializeInteger();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 10)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poiDataSize = dec.deserializeInteger();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 11)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            postrDataFill = dec.deserializeOctetString();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 12)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poiCtrlThreshold1 = dec.deserializeInteger();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 13)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            poiMaxTtl = dec.deserializeInteger();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 14)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            poiLspExp = dec.deserializeInteger();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 15)))) {
            poiLspReplyMode = new AsnDiagLspReplyModeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            poiLspReplyMode.deserialize(dec);
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 16)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            postrFDN = dec.deserializeOctetString();
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 17)))) {
            poiTimeUnit = new AsnDiagTimeUnitEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            poiTimeUnit.deserialize(dec);
        }
        // Tag 18 carries the TTL copy mode, decoded by the enum wrapper into its int value. The
        // constants PIPE = 1 and UNIFORM = 2 are defined there, but any decoded int is stored as
        // it is.
        if(!(dec.isNextOptional(Decoder.buildTag(2, 18)))) {
            poiTtlCopyMode = new AsnDiagPWE3CopyModeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            poiTtlCopyMode.deserialize(dec);
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 19)))) {
            poiLspVersion = new AsnDiagLspVersionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            poiLspVersion.deserialize(dec);
        }
        if(!(dec.isNextOptional(Decoder.buildTag(2, 20)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            postrSendAddress = dec.deserializeOctetString();
        }
        // Closes the sequence opened at the start, with the same number. Its return value is not
        // checked here.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print content of this structure.
     * @param os Stream to print to.
     * @param indent Number of extra white spaces to insert at the beginning.
     */
    public void print(java.io.PrintStream os, int indent) {
        // Output starts with the opening brace on the current line. Each field goes on its own
        // line, indented by indent+2 spaces and ending with a comma.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
        os.print("iResID = ");
        // Throws NullPointerException if iResID is null, since it is printed without a check.
        os.print(this.iResID.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
        os.print("strPWE3VcId = ");
        // Byte-array fields are turned into text by FStruFormat.convertToString rather than
        // printed as raw bytes.
        os.print(net.quarania.util.FStruFormat.convertToString(this.strPWE3VcId));
        os.println(',');
        // Absent optional fields are left out of the output entirely, so the printed list shows
        // only the fields that are set.
        if(poiPWE3Type != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiPWE3Type = ");
            // Nested values get indent+2, so any lines they print line up one level deeper than
            // this structure.
            poiPWE3Type.print(os, indent+2);
            os.println(',');
        }
        if(postrPWE3RemoteVcId != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("postrPWE3RemoteVcId = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.postrPWE3RemoteVcId));
            os.println(',');
        }
        if(poiTargetAddressType != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiTargetAddressType = ");
            poiTargetAddressType.print(os, indent+2);
            os.println(',');
        }
        if(postrTargetAddress != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("postrTargetAddress = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.postrTargetAddress));
            os.println(',');
        }
        if(poiLspVCType != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiLspVCType = ");
            poiLspVCType.print(os, indent+2);
            os.println(',');
        }
        if(poiLspPWE3Option != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiLspPWE3Option = ");
            poiLspPWE3Option.print(os, indent+2);
            os.println(',');
        }
        if(poiProbeCount != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiProbeCount = ");
            os.print(this.poiProbeCount.toString());
            os.println(',');
        }
        if(poiInterval != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiInterval = ");
            os.print(this.poiInterval.toString());
            os.println(',');
        }
        if(poiTimeOut != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiTimeOut = ");
            os.print(this.poiTimeOut.toString());
            os.println(',');
        }
        if(poiTestFailurePercent != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiTestFailurePercent = ");
            os.print(this.poiTestFailurePercent.toString());
            os.println(',');
        }
        if(poiDataSize != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiDataSize = ");
            os.print(this.poiDataSize.toString());
            os.println(',');
        }
        if(postrDataFill != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("postrDataFill = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.postrDataFill));
            os.println(',');
        }
        if(poiCtrlThreshold1 != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiCtrlThreshold1 = ");
            os.print(this.poiCtrlThreshold1.toString());
            os.println(',');
        }
        if(poiMaxTtl != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiMaxTtl = ");
            os.print(this.poiMaxTtl.toString());
            os.println(',');
        }
        if(poiLspExp != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiLspExp = ");
            os.print(this.poiLspExp.toString());
            os.println(',');
        }
        if(poiLspReplyMode != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiLspReplyMode = ");
            poiLspReplyMode.print(os, indent+2);
            os.println(',');
        }
        if(postrFDN != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("postrFDN = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.postrFDN));
            os.println(',');
        }
        if(poiTimeUnit != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiTimeUnit = ");
            poiTimeUnit.print(os, indent+2);
            os.println(',');
        }
        if(poiTtlCopyMode != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiTtlCopyMode = ");
            poiTtlCopyMode.print(os, indent+2);
            os.println(',');
        }
        if(poiLspVersion != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("poiLspVersion = ");
            poiLspVersion.print(os, indent+2);
            os.println(',');
        }
        // Only this last field ends with a plain newline. When it is absent, the line just before
        // the closing brace still ends with a comma.
        if(postrSendAddress != null) {
            for(int ii = 0; ii < indent+2; ii++) {os.print(' ');}
            os.print("postrSendAddress = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.postrSendAddress));
            os.println();
        }
        // The closing brace is indented by indent spaces and not followed by a newline. With
        // indent 0, fields start after two spaces and the brace is at column 0.
        for(int ii = 0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    /**
     * Print content of this structure.
     * @param os Stream to print to.
     */
    public void print(java.io.PrintStream os) {
        // Top-level printing starts with no extra indentation.
        print(os, 0);
    }

    /**
     * Get the content of this structure as String.
     * @return The String containing a print out of the structure.
     */
    public String toString() {
        // Collects the print output in memory through a PrintStream; closing it flushes everything
        // into the buffer before it is turned into a String with the platform's default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
