/*
 * Holds a record of integer settings, a remote peer address as raw bytes, three optional nested
 * records and a trailing integer, and converts it to and from a sequence through the Encoder and
 * Decoder it is handed. serialize and deserialize walk the members in the same fixed order. The
 * three optional members carry implicit tags built from (2, 0), (2, 1) and (2, 2), so both methods
 * must keep that order and those tags in step. print renders the same members as indented text,
 * skipping null optional members, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBfdVrrpBfdBindVllPw implements FStruct {
    /**
     * The integer fields start at -1. deserialize overwrites one only when the decoder returns a
     * non-null value, so -1 survives for any integer the decoder yields as null.
     */
    public int iNodeType = -1;
    public int iTtlMode = -1;
    public int iTtl = -1;
    public int iSelectedBoard = -1; // Int32
    public int iTrackInterfaceType = -1;
    public byte[] strRemotePeerIp;
    public QAsnSdnMOVrrpTracePWInfo poBfdBindVllEdgePw = null; // QAsnSdnMOVrrpTracePWInfo
    public QAsnSdnBfdVrrpBfdBindVllSwitchPw poBfdBindVllSwitchPw = null; // QAsnSdnBfdVrrpBfdBindVllSwitchPw
    public QAsnSdnSapKeyEx poTrackInterfaceFdn = null; // QAsnSdnSapKeyEx
    public int iPwRole = -1;

    public QAsnSdnBfdVrrpBfdBindVllPw() {
    }

    /**
     * Deep copy at this level: the byte array is copied into a new array, and each non-null nested
     * record is rebuilt through its own copy constructor. other.strRemotePeerIp must be non-null,
     * or reading its length throws NullPointerException.
     */
    public QAsnSdnBfdVrrpBfdBindVllPw(QAsnSdnBfdVrrpBfdBindVllPw other) {
        iNodeType = other.iNodeType;
        iTtlMode = other.iTtlMode;
        iTtl = other.iTtl;
        iSelectedBoard = other.iSelectedBoard;
        iTrackInterfaceType = other.iTrackInterfaceType;
        strRemotePeerIp = new byte[other.strRemotePeerIp.length];
        System.arraycopy(other.strRemotePeerIp, 0, strRemotePeerIp, 0, other.strRemotePeerIp.length);
        if (other.poBfdBindVllEdgePw != null) {
            poBfdBindVllEdgePw = new QAsnSdnMOVrrpTracePWInfo(other.poBfdBindVllEdgePw);
        }
        if (other.poBfdBindVllSwitchPw != null) {
            poBfdBindVllSwitchPw = new QAsnSdnBfdVrrpBfdBindVllSwitchPw(other.poBfdBindVllSwitchPw);
        }
        if (other.poTrackInterfaceFdn != null) {
            poTrackInterfaceFdn = new QAsnSdnSapKeyEx(other.poTrackInterfaceFdn);
        }
        iPwRole = other.iPwRole;
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned here identifies the open sequence and must be handed to finishedBy
        // at the end to close it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iNodeType));
        enc.serializeInteger(BigInteger.valueOf(iTtlMode));
        enc.serializeInteger(BigInteger.valueOf(iTtl));
        enc.serializeInteger(BigInteger.valueOf(iSelectedBoard));
        enc.serializeInteger(BigInteger.valueOf(iTrackInterfaceType));
        enc.serializeOctetString(strRemotePeerIp);
        // Optional members are written only when non-null. The implicit tag is set just before
        // each one so the nested record is encoded under it, and deserialize expects the same tags
        // in the same order.
        if (poBfdBindVllEdgePw != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poBfdBindVllEdgePw.serialize(enc);
        }
        if (poBfdBindVllSwitchPw != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poBfdBindVllSwitchPw.serialize(enc);
        }
        if (poTrackInterfaceFdn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poTrackInterfaceFdn.serialize(enc);
        }
        // iPwRole comes after the optional members, so it is always written last, whichever of
        // them are present.
        enc.serializeInteger(BigInteger.valueOf(iPwRole));
        enc.finishedBy(seq_nr);
        return;
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low 32 bits, so a decoded value outside int range wraps:
        // 4294967301 (2^32 + 5) becomes 5.
        BigInteger nodeType = dec.deserializeInteger();
        if (null != nodeType) {
            iNodeType = nodeType.intValue();
        }
        BigInteger ttlMode = dec.deserializeInteger();
        if (null != ttlMode) {
            iTtlMode = ttlMode.intValue();
        }
        BigInteger ttl = dec.deserializeInteger();
        if (null != ttl) {
            iTtl = ttl.intValue();
        }
        BigInteger selectedBoard = dec.deserializeInteger();
        if (null != selectedBoard) {
            iSelectedBoard = selectedBoard.intValue();
        }
        BigInteger trackInterfaceType = dec.deserializeInteger();
        if (null != trackInterfaceType) {
            iTrackInterfaceType = trackInterfaceType.intValue();
        }
        strRemotePeerIp = dec.deserializeOctetString();
        // Each optional member is decoded only when isNextOptional returns false for its tag: a
        // fresh object is created, the implicit tag is set, then the member decodes itself.
        // Otherwise the field keeps its current value, which is null on a new instance but stays
        // from an earlier decode if the object is reused.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poBfdBindVllEdgePw = new QAsnSdnMOVrrpTracePWInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poBfdBindVllEdgePw.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poBfdBindVllSwitchPw = new QAsnSdnBfdVrrpBfdBindVllSwitchPw();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poBfdBindVllSwitchPw.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poTrackInterfaceFdn = new QAsnSdnSapKeyEx();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poTrackInterfaceFdn.deserialize(dec);
        }
        BigInteger pwRole = dec.deserializeInteger();
        if (null != pwRole) {
            iPwRole = pwRole.intValue();
        }
        // Closes the sequence opened above, using the number deserializeSequence returned.
        dec.finishedBy(seq_nr);
        return;
    }

    /**
     * Each member goes on its own line, prefixed by indent + 2 spaces and followed by a comma
     * except the last, and nested records print themselves at that deeper indent. The opening text
     * continues the caller's current line, so the caller's indent applies only to the closing
     * brace, and no newline follows the brace. With indent 0, members start at column 2 and the
     * brace sits at column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("iNodeType = ");
        os.print(iNodeType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("iTtlMode = ");
        os.print(iTtlMode);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("iTtl = ");
        os.print(iTtl);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("iSelectedBoard = ");
        os.print(iSelectedBoard);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("iTrackInterfaceType = ");
        os.print(iTrackInterfaceType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("strRemotePeerIp = ");
        os.print(FStruFormat.convertToString(strRemotePeerIp));
        os.println(',');
        // Null optional members are left out entirely instead of being printed as null.
        if (poBfdBindVllEdgePw != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print((char) (' '));
            }
            os.print("poBfdBindVllEdgePw = ");
            poBfdBindVllEdgePw.print(os, indent + 2);
            os.println(',');
        }
        if (poBfdBindVllSwitchPw != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print((char) (' '));
            }
            os.print("poBfdBindVllSwitchPw = ");
            poBfdBindVllSwitchPw.print(os, indent + 2);
            os.println(',');
        }
        if (poTrackInterfaceFdn != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print((char) (' '));
            }
            os.print("poTrackInterfaceFdn = ");
            poTrackInterfaceFdn.print(os, indent + 2);
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("iPwRole = ");
        os.print(iPwRole);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print((char) (' '));
        }
        os.print('}');
        return;
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into an in-memory buffer and turns it into a String with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
