/*
 * Holds one diagnostic configuration record and converts it to and from an encoded sequence
 * through the fstru Encoder and Decoder, or into indented text. The record has two required
 * values, the integer iResID and the iLspAddressType enum wrapper, followed by 25 optional fields
 * in which null means the field is absent. serialize writes the required values first and then
 * every non-null optional field under its own implicit tag, numbered 0 through 24 in declaration
 * order, and deserialize reads them back in exactly that order, so the two methods must be changed
 * together. print and toString render the same fields as a bracketed text block, and the copy
 * constructor builds an instance that shares no arrays or wrapper objects with its source.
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
 * Struct AsnDiagLSPPingConfInfo
 */
public class AsnDiagLSPPingConfInfo implements FStruct {
    /**
     * Required value with no null guard anywhere: print calls toString on it directly, so it must
     * be assigned, by the caller or by deserialize, before print or toString is used.
     */
    public BigInteger iResID;
    /**
     * Created eagerly because serialize, deserialize and print call its methods without a null
     * check; deserialize fills this existing instance in place rather than replacing it.
     */
    public AsnDiagLspAddressTypeEnum iLspAddressType = new AsnDiagLspAddressTypeEnum();
    /**
     * From here to the end every field is optional: null leaves it out of the encoding and out of
     * the printed text, and each one's position in this list fixes its tag number, starting at 0
     * for this field.
     */
    public AsnDiagAddressTypeEnum poiTargetAddressType = null;
    public byte[] postrTargetAddress = null;
    public byte[] postrLspAddressMask = null;
    public byte[] postrIfName = null;
    public BigInteger poiIfIndex = null;
    public BigInteger poiTimeOut = null;
    public BigInteger poiProbeCount = null;
    public BigInteger poiDataSize = null;
    public BigInteger poiInterval = null;
    public byte[] postrDataFill = null;
    public BigInteger poiTestFailurePercent = null;
    public BigInteger poiCtrlThreshold1 = null;
    public AsnDiagAddressTypeEnum poiReceiveAddressType = null;
    public byte[] postrReceiveAddress = null;
    public BigInteger poiMaxTtl = null;
    public BigInteger poiLspExp = null;
    public AsnDiagLspReplyModeEnum poiLspReplyMode = null;
    public byte[] postrLspIpAddress = null;
    public AsnDmsUtilBool poisHotstandby = null;
    public byte[] postrFDN = null;
    public AsnDiagLspVersionEnum poiLspVersion = null;
    public BigInteger poiTunnelID = null;
    public BigInteger poiRingID = null;
    public BigInteger poiNodeID = null;
    public BigInteger poiDirection = null;

    /**
     * Leaves iResID null and iLspAddressType at its fresh default, so the instance is only ready
     * for print or toString after iResID is set or deserialize has run.
     */
    public AsnDiagLSPPingConfInfo() {
    }

    /**
     * Copies field by field: byte arrays get new arrays of equal length, enum and bool wrappers
     * are rebuilt through their own copy constructors, and BigInteger values are shared, which is
     * harmless because BigInteger is immutable. arg itself must be non-null, and its
     * iLspAddressType is passed on without a null check.
     */
    public AsnDiagLSPPingConfInfo(AsnDiagLSPPingConfInfo arg) {
        this.iResID = arg.iResID;
        // Always builds a new wrapper, so changing the copy's address type later does not touch
        // the source.
        this.iLspAddressType = new AsnDiagLspAddressTypeEnum(arg.iLspAddressType);
        if(arg.poiTargetAddressType != null) {
            this.poiTargetAddressType = new AsnDiagAddressTypeEnum(arg.poiTargetAddressType);
        }
        if(arg.postrTargetAddress != null) {
            // A separate array keeps later writes into either instance's bytes from showing up in
            // the other; a zero-length source yields a zero-length copy, not null, so the field
            // still counts as present.
            this.postrTargetAddress = new byte[arg.postrTargetAddress.length];
            System.arraycopy(arg.postrTargetAddress, 0, this.postrTargetAddress, 0, arg.postrTargetAddress.length);
        }
        if(arg.postrLspAddressMask != null) {
            this.postrLspAddressMask = new byte[arg.postrLspAddressMask.length];
            System.arraycopy(arg.postrLspAddressMask, 0, this.postrLspAddressMask, 0, arg.postrLspAddressMask.length);
        }
        if(arg.postrIfName != null) {
            this.postrIfName = new byte[arg.postrIfName.length];
            System.arraycopy(arg.postrIfName, 0, this.postrIfName, 0, arg.postrIfName.length);
        }
        // Plain reference assignment; when the source value is null the field simply keeps its
        // null default, so the guard only matches the pattern of the other branches.
        if(arg.poiIfIndex != null) {
            this.poiIfIndex = arg.poiIfIndex;
        }
        if(arg.poiTimeOut != null) {
            this.poiTimeOut = arg.poiTimeOut;
        }
        if(arg.poiProbeCount != null) {
            this.poiProbeCount = arg.poiProbeCount;
        }
        if(arg.poiDataSize != null) {
            this.poiDataSize = arg.poiDataSize;
        }
        if(arg.poiInterval != null) {
            this.poiInterval = arg.poiInterval;
        }
        if(arg.postrDataFill != null) {
            this.postrDataFill = new byte[arg.postrDataFill.length];
            System.arraycopy(arg.postrDataFill, 0, this.postrDataFill, 0, arg.postrDataFill.length);
        }
        if(arg.poiTestFailurePercent != null) {
            this.poiTestFailurePercent = arg.poiTestFailurePercent;
        }
        if(arg.poiCtrlThreshold1 != null) {
            this.poiCtrlThreshold1 = arg.poiCtrlThreshold1;
        }
        // Uses the same enum type as poiTargetAddressType but is a separate field with its own
        // tag, 12, so the two are never confused on the wire.
        if(arg.poiReceiveAddressType != null) {
            this.poiReceiveAddressType = new AsnDiagAddressTypeEnum(arg.poiReceiveAddressType);
        }
        if(arg.postrReceiveAddress != null) {
            this.postrReceiveAddress = new byte[arg.postrReceiveAddress.length];
            System.arraycopy(arg.postrReceiveAddress, 0, this.postrReceiveAddress, 0, arg.postrReceiveAddress.length);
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
        if(arg.postrLspIpAddress != null) {
            this.postrLspIpAddress = new byte[arg.postrLspIpAddress.length];
            System.arraycopy(arg.postrLspIpAddress, 0, this.postrLspIpAddress, 0, arg.postrLspIpAddress.length);
        }
        // AsnDmsUtilBool is a wrapper object, not a primitive, so null can mean "not given" and
        // the copy gets its own wrapper instance.
        if(arg.poisHotstandby != null) {
            this.poisHotstandby = new AsnDmsUtilBool(arg.poisHotstandby);
        }
        if(arg.postrFDN != null) {
            this.postrFDN = new byte[arg.postrFDN.length];
            System.arraycopy(arg.postrFDN, 0, this.postrFDN, 0, arg.postrFDN.length);
        }
        if(arg.poiLspVersion != null) {
            this.poiLspVersion = new AsnDiagLspVersionEnum(arg.poiLspVersion);
        }
        if(arg.poiTunnelID != null) {
            this.poiTunnelID = arg.poiTunnelID;
        }
        if(arg.poiRingID != null) {
            this.poiRingID = arg.poiRingID;
        }
        if(arg.poiNodeID != null) {
            this.poiNodeID = arg.poiNodeID;
        }
        if(arg.poiDirection != null) {
            this.poiDirection = arg.poiDirection;
        }
    }

    /**
     * Writes one sequence: the two required values, then only the optional fields that are
     * non-null. The encoding of a record with only iResID and iLspAddressType set therefore
     * contains just those two values between the sequence start and its end.
     */
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr is the handle for the open sequence and must be handed to finishedBy at the end
        // of this method, after every field has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iResID);
        // Required values are written without setNextImplicit, so they keep the tags their own
        // encoders give them; only optional fields get the numbered override.
        this.iLspAddressType.serialize(enc);
        if(this.poiTargetAddressType != null) {
            // setNextImplicit has to come immediately before the value it applies to, because it
            // sets the tag of the next item written; the number passed as the second argument,
            // here 0, must equal the one deserialize checks for this field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poiTargetAddressType.serialize(enc);
        }
        if(this.postrTargetAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // Octet strings go out as raw bytes; an empty array is still written because only null
            // counts as absent.
            enc.serializeOctetString(this.postrTargetAddress);
        }
        if(this.postrLspAddressMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.postrLspAddressMask);
        }
        if(this.postrIfName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.postrIfName);
        }
        if(this.poiIfIndex != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            // BigInteger fields are passed straight to serializeInteger, so whatever range limits
            // apply come from the Encoder, not from this class.
            enc.serializeInteger(this.poiIfIndex);
        }
        if(this.poiTimeOut != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(this.poiTimeOut);
        }
        if(this.poiProbeCount != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(this.poiProbeCount);
        }
        if(this.poiDataSize != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(this.poiDataSize);
        }
        if(this.poiInterval != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(this.poiInterval);
        }
        if(this.postrDataFill != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(this.postrDataFill);
        }
        if(this.poiTestFailurePercent != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(this.poiTestFailurePercent);
        }
        if(this.poiCtrlThreshold1 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(this.poiCtrlThreshold1);
        }
        if(this.poiReceiveAddressType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            this.poiReceiveAddressType.serialize(enc);
        }
        if(this.postrReceiveAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeOctetString(this.postrReceiveAddress);
        }
        if(this.poiMaxTtl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(this.poiMaxTtl);
        }
        if(this.poiLspExp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeInteger(this.poiLspExp);
        }
        if(this.poiLspReplyMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            this.poiLspReplyMode.serialize(enc);
        }
        if(this.postrLspIpAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeOctetString(this.postrLspIpAddress);
        }
        if(this.poisHotstandby != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            // The bool wrapper encodes itself after the tag override, the same way the enum fields
            // do.
            this.poisHotstandby.serialize(enc);
        }
        if(this.postrFDN != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            enc.serializeOctetString(this.postrFDN);
        }
        if(this.poiLspVersion != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            this.poiLspVersion.serialize(enc);
        }
        if(this.poiTunnelID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            enc.serializeInteger(this.poiTunnelID);
        }
        if(this.poiRingID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 22));
            enc.serializeInteger(this.poiRingID);
        }
        if(this.poiNodeID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 23));
            enc.serializeInteger(this.poiNodeID);
        }
        if(this.poiDirection != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 24));
            enc.serializeInteger(this.poiDirection);
        }
        // Closes the sequence opened at the start using the same seq_nr handle, so no early return
        // may be placed between the two calls.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the sequence in the same order serialize wrote it. The required values are read
     * unconditionally; each optional field is read only when the Decoder's isNextOptional check
     * for its tag returns false. A field whose block is skipped is not reset, so calling this on a
     * reused instance leaves optional values from earlier use in place when they are absent from
     * the new input.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // The returned handle is passed to finishedBy once all fields have been read.
        int seq_nr = dec.deserializeSequence();
        this.iResID = dec.deserializeInteger();
        // Decodes into the existing wrapper built by the field initializer, so iLspAddressType
        // must not be null here.
        this.iLspAddressType.deserialize(dec);
        // The tag checked here is built from the same two numbers as in serialize; if the two
        // methods disagree on a field's number, that field is never read back.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A fresh wrapper is created only when the field is to be read, so an absent field
            // stays null; the override is then set just before the wrapper decodes itself.
            this.poiTargetAddressType = new AsnDiagAddressTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poiTargetAddressType.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // The octet string returned by the Decoder is stored directly, with no copy, so the
            // field holds the Decoder's returned array.
            this.postrTargetAddress = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.postrLspAddressMask = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.postrIfName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            // The integer returned by the Decoder replaces any previous value for this field.
            this.poiIfIndex = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poiTimeOut = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poiProbeCount = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.poiDataSize = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.poiInterval = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.postrDataFill = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.poiTestFailurePercent = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            this.poiCtrlThreshold1 = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            this.poiReceiveAddressType = new AsnDiagAddressTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            this.poiReceiveAddressType.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            this.postrReceiveAddress = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            this.poiMaxTtl = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            this.poiLspExp = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            this.poiLspReplyMode = new AsnDiagLspReplyModeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            this.poiLspReplyMode.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            this.postrLspIpAddress = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            // Same pattern as the enum fields: create the wrapper, set the tag override, then let
            // the wrapper read its own value.
            this.poisHotstandby = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            this.poisHotstandby.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            this.postrFDN = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 20))) {
            this.poiLspVersion = new AsnDiagLspVersionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            this.poiLspVersion.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 21))) {
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            this.poiTunnelID = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 22))) {
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            this.poiRingID = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 23))) {
            dec.setNextImplicit(Decoder.buildTag(2, 23));
            this.poiNodeID = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 24))) {
            dec.setNextImplicit(Decoder.buildTag(2, 24));
            this.poiDirection = dec.deserializeInteger();
        }
        // Ends the sequence opened at the start; this must be the last Decoder call in the method.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes "{ -- SEQUENCE --" and a newline, then one line per present field at indent + 2
     * spaces, then the closing brace at indent spaces with no newline after it. With indent 0,
     * field lines start with two spaces and the brace sits in column 0; nested wrappers are
     * printed with indent + 2 so their own closing brace lines up with the field name that
     * introduced them.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iResID = ");
        // Fails with a NullPointerException when iResID was never set, since toString is called on
        // it directly.
        os.print(this.iResID.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iLspAddressType = ");
        // The nested print leaves the cursor after its closing brace, so the comma on the next
        // line lands right after it.
        this.iLspAddressType.print(os, indent + 2);
        os.println(',');
        if(this.poiTargetAddressType != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiTargetAddressType = ");
            this.poiTargetAddressType.print(os, indent + 2);
            os.println(',');
        }
        if(this.postrTargetAddress != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrTargetAddress = ");
            // Byte fields are rendered through FStruFormat.convertToString rather than printed as
            // raw bytes.
            os.print(FStruFormat.convertToString(this.postrTargetAddress));
            os.println(',');
        }
        if(this.postrLspAddressMask != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrLspAddressMask = ");
            os.print(FStruFormat.convertToString(this.postrLspAddressMask));
            os.println(',');
        }
        if(this.postrIfName != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrIfName = ");
            os.print(FStruFormat.convertToString(this.postrIfName));
            os.println(',');
        }
        if(this.poiIfIndex != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiIfIndex = ");
            os.print(this.poiIfIndex.toString());
            os.println(',');
        }
        if(this.poiTimeOut != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiTimeOut = ");
            os.print(this.poiTimeOut.toString());
            os.println(',');
        }
        if(this.poiProbeCount != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiProbeCount = ");
            os.print(this.poiProbeCount.toString());
            os.println(',');
        }
        if(this.poiDataSize != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiDataSize = ");
            os.print(this.poiDataSize.toString());
            os.println(',');
        }
        if(this.poiInterval != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiInterval = ");
            os.print(this.poiInterval.toString());
            os.println(',');
        }
        if(this.postrDataFill != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrDataFill = ");
            os.print(FStruFormat.convertToString(this.postrDataFill));
            os.println(',');
        }
        if(this.poiTestFailurePercent != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiTestFailurePercent = ");
            os.print(this.poiTestFailurePercent.toString());
            os.println(',');
        }
        if(this.poiCtrlThreshold1 != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiCtrlThreshold1 = ");
            os.print(this.poiCtrlThreshold1.toString());
            os.println(',');
        }
        if(this.poiReceiveAddressType != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiReceiveAddressType = ");
            // Nested wrapper output is indented two spaces deeper than this record's fields.
            this.poiReceiveAddressType.print(os, indent + 2);
            os.println(',');
        }
        if(this.postrReceiveAddress != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrReceiveAddress = ");
            os.print(FStruFormat.convertToString(this.postrReceiveAddress));
            os.println(',');
        }
        if(this.poiMaxTtl != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiMaxTtl = ");
            os.print(this.poiMaxTtl.toString());
            os.println(',');
        }
        if(this.poiLspExp != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiLspExp = ");
            os.print(this.poiLspExp.toString());
            os.println(',');
        }
        if(this.poiLspReplyMode != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiLspReplyMode = ");
            this.poiLspReplyMode.print(os, indent + 2);
            os.println(',');
        }
        if(this.postrLspIpAddress != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrLspIpAddress = ");
            os.print(FStruFormat.convertToString(this.postrLspIpAddress));
            os.println(',');
        }
        if(this.poisHotstandby != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poisHotstandby = ");
            this.poisHotstandby.print(os, indent + 2);
            os.println(',');
        }
        if(this.postrFDN != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrFDN = ");
            os.print(FStruFormat.convertToString(this.postrFDN));
            os.println(',');
        }
        if(this.poiLspVersion != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiLspVersion = ");
            this.poiLspVersion.print(os, indent + 2);
            os.println(',');
        }
        if(this.poiTunnelID != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiTunnelID = ");
            os.print(this.poiTunnelID.toString());
            os.println(',');
        }
        if(this.poiRingID != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiRingID = ");
            os.print(this.poiRingID.toString());
            os.println(',');
        }
        if(this.poiNodeID != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiNodeID = ");
            os.print(this.poiNodeID.toString());
            os.println(',');
        }
        if(this.poiDirection != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiDirection = ");
            // poiDirection is the only field printed without a trailing comma; when it is null,
            // the last field actually printed keeps its comma before the closing brace.
            os.print(this.poiDirection.toString());
            os.println();
        }
        // Indents the brace to the caller's level and prints no newline, so an enclosing print can
        // append its own comma on the same line.
        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Same output as print(os, indent) with indent 0, so field lines get two spaces of
     * indentation.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Captures print output in memory: the PrintStream writes into the byte buffer, closing it
     * flushes any pending output, and the buffer's bytes are then turned into a String using the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
