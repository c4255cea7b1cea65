/*
 * Holds one record of pseudowire redundancy protection settings, converts it to and from an
 * encoded sequence with the fstru Encoder and Decoder, and prints it as indented text. Eleven
 * required fields are always written in declaration order: three QAsnUniResID keys, five ints and
 * three byte arrays. Three Integer fields are written only when non-null, each under its own
 * implicit tag. deserialize reads the fields back in that same order, so serialize and deserialize
 * must change together whenever a field is added, removed or moved. print, and toString through
 * it, walk the fields in the same order.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Callers read and write the public fields directly. The ints start at -1 and the optional
 * Integers at null until they are set or decoded.
 */
public class QAsnVSIPwRedundancyProctectAttr implements FStruct {
    public QAsnUniResID oPwPgKey = new QAsnUniResID();
    public int iProctectType = -1;
    public byte[] strProtectGrpName;
    public QAsnUniResID oFirstPwKey = new QAsnUniResID();
    public QAsnUniResID oSecondPwKey = new QAsnUniResID();
    public int iRedundancyMode = -1;
    public byte[] strFirstPeerIP;
    public byte[] strSecondPeerIP;
    public int iFirstPriority = -1;
    public int iSecondPriority = -1;
    public int iReroute = -1;
    /**
     * The three nullable fields are optional: null means absent, so serialize skips them and print
     * leaves them out. Any non-null value, zero included, counts as present.
     */
    public Integer poiDelayTime = null;
    public Integer poiOperMask = null;
    public Integer poiStreamDualReceiving = null;

    public QAsnVSIPwRedundancyProctectAttr() {
    }

    /**
     * Copies arg field by field. The keys go through the QAsnUniResID copy constructor, and each
     * byte array is copied into a new array of the same length, so later writes to arg's bytes do
     * not show here. arg's three byte arrays must be non-null, since their lengths are read. A
     * null optional in arg leaves the copy's field null.
     */
    public QAsnVSIPwRedundancyProctectAttr(QAsnVSIPwRedundancyProctectAttr arg) {
        this.oPwPgKey = new QAsnUniResID(arg.oPwPgKey);
        this.iProctectType = arg.iProctectType;
        this.strProtectGrpName = new byte[arg.strProtectGrpName.length];
        System.arraycopy(arg.strProtectGrpName, 0, this.strProtectGrpName, 0, arg.strProtectGrpName.length);
        this.oFirstPwKey = new QAsnUniResID(arg.oFirstPwKey);
        this.oSecondPwKey = new QAsnUniResID(arg.oSecondPwKey);
        this.iRedundancyMode = arg.iRedundancyMode;
        this.strFirstPeerIP = new byte[arg.strFirstPeerIP.length];
        System.arraycopy(arg.strFirstPeerIP, 0, this.strFirstPeerIP, 0, arg.strFirstPeerIP.length);
        this.strSecondPeerIP = new byte[arg.strSecondPeerIP.length];
        System.arraycopy(arg.strSecondPeerIP, 0, this.strSecondPeerIP, 0, arg.strSecondPeerIP.length);
        this.iFirstPriority = arg.iFirstPriority;
        this.iSecondPriority = arg.iSecondPriority;
        this.iReroute = arg.iReroute;
        if (arg.poiDelayTime != null) {
            this.poiDelayTime = arg.poiDelayTime;
        }
        if (arg.poiOperMask != null) {
            this.poiOperMask = arg.poiOperMask;
        }
        if (arg.poiStreamDualReceiving != null) {
            this.poiStreamDualReceiving = arg.poiStreamDualReceiving;
        }
    }

    /**
     * Opens a sequence, writes each required field in declaration order, appends any optional
     * fields that are present, then closes the sequence by passing the number from
     * serializeSequence to finishedBy. The ints are widened to BigInteger, so an unset -1 is
     * written as -1.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.oPwPgKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iProctectType));
        enc.serializeOctetString(this.strProtectGrpName);
        this.oFirstPwKey.serialize(enc);
        this.oSecondPwKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iRedundancyMode));
        enc.serializeOctetString(this.strFirstPeerIP);
        enc.serializeOctetString(this.strSecondPeerIP);
        enc.serializeInteger(BigInteger.valueOf(this.iFirstPriority));
        enc.serializeInteger(BigInteger.valueOf(this.iSecondPriority));
        enc.serializeInteger(BigInteger.valueOf(this.iReroute));
        if (this.poiDelayTime != null) {
            // setNextImplicit must come right before the integer it applies to, so the tag built
            // from (2, 0) marks this value. The three optionals are told apart on decode by these
            // tags, so each pair must stay distinct and match the one deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poiDelayTime.intValue()));
        }
        if (this.poiOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poiOperMask.intValue()));
        }
        if (this.poiStreamDualReceiving != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poiStreamDualReceiving.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in exactly the order serialize wrote them. When the decoder returns null for an
     * integer, the field keeps its previous value, which is -1 on a new object. The byte arrays
     * are replaced by whatever the decoder returns. BigInteger.intValue keeps only the low 32
     * bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.oPwPgKey.deserialize(dec);
        BigInteger protectTypeValue = dec.deserializeInteger();
        if (null != protectTypeValue) {
            this.iProctectType = protectTypeValue.intValue();
        }
        this.strProtectGrpName = dec.deserializeOctetString();
        this.oFirstPwKey.deserialize(dec);
        this.oSecondPwKey.deserialize(dec);
        BigInteger redundancyModeValue = dec.deserializeInteger();
        if (null != redundancyModeValue) {
            this.iRedundancyMode = redundancyModeValue.intValue();
        }
        this.strFirstPeerIP = dec.deserializeOctetString();
        this.strSecondPeerIP = dec.deserializeOctetString();
        BigInteger firstPriorityValue = dec.deserializeInteger();
        if (null != firstPriorityValue) {
            this.iFirstPriority = firstPriorityValue.intValue();
        }
        BigInteger secondPriorityValue = dec.deserializeInteger();
        if (null != secondPriorityValue) {
            this.iSecondPriority = secondPriorityValue.intValue();
        }
        BigInteger rerouteValue = dec.deserializeInteger();
        if (null != rerouteValue) {
            this.iReroute = rerouteValue.intValue();
        }
        // The check uses the same tag that serialize used. When isNextOptional returns false, the
        // value is taken as present and read. The three optionals are checked in the order
        // serialize wrote them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first marks the field present even if the decoder then returns null for
            // its value. The field stays 0, so a later serialize writes 0 instead of dropping it.
            this.poiDelayTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger delayTimeValue = dec.deserializeInteger();
            if (null != delayTimeValue) {
                this.poiDelayTime = delayTimeValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poiOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger operMaskValue = dec.deserializeInteger();
            if (null != operMaskValue) {
                this.poiOperMask = operMaskValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poiStreamDualReceiving = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger streamDualReceivingValue = dec.deserializeInteger();
            if (null != streamDualReceivingValue) {
                this.poiStreamDualReceiving = streamDualReceivingValue.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a header line, then one line per field indented indent + 2 spaces. Every field line
     * except the poiStreamDualReceiving one ends with a comma. The nested keys get indent + 2 so
     * their own lines sit deeper. With indent 0, field names start at column 2 and the closing
     * brace sits at column 0. No newline follows the brace, so a caller nesting this output adds
     * its own.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oPwPgKey = ");
        this.oPwPgKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iProctectType = ");
        os.print(this.iProctectType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strProtectGrpName = ");
        os.print(FStruFormat.convertToString(this.strProtectGrpName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oFirstPwKey = ");
        this.oFirstPwKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oSecondPwKey = ");
        this.oSecondPwKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRedundancyMode = ");
        os.print(this.iRedundancyMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strFirstPeerIP = ");
        os.print(FStruFormat.convertToString(this.strFirstPeerIP));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strSecondPeerIP = ");
        os.print(FStruFormat.convertToString(this.strSecondPeerIP));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iFirstPriority = ");
        os.print(this.iFirstPriority);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSecondPriority = ");
        os.print(this.iSecondPriority);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iReroute = ");
        os.print(this.iReroute);
        os.println(',');
        // An absent optional prints no line at all.
        if (this.poiDelayTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiDelayTime = ");
            os.print(this.poiDelayTime.toString());
            os.println(',');
        }
        if (this.poiOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiOperMask = ");
            os.print(this.poiOperMask.toString());
            os.println(',');
        }
        if (this.poiStreamDualReceiving != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiStreamDualReceiving = ");
            os.print(this.poiStreamDualReceiving.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print(os, 0) into an in-memory buffer and returns it as a String in the platform
     * default charset. Closing the PrintStream flushes it before the buffer is read.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
