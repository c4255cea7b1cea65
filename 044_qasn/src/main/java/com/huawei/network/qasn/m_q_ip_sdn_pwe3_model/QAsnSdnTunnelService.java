/*
 * Holds one tunnel service record and converts it to and from a sequence through the shared
 * Encoder and Decoder. Three int members (signalingType, tunnelMode, delegated) are always
 * written. The six others are written only when non-null, and each is preceded by setNextImplicit
 * with its own context tag, 0 to 5, which marks which optional member follows. serialize and
 * deserialize walk the members in the same fixed order, and that order plus the tag numbers make
 * up the wire layout, so the two methods must change together. print renders the same members as
 * indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTunnelService implements FStruct {

    // Sequence members
    public int signalingType = -1;
    public int tunnelMode = -1;
    public QAsnSdnProtectPolicy poProtect = null;
    public QAsnSdnOamPolicy poOam = null;
    public int delegated = -1;
    public Integer poLatency = null;
    public QAsnIntList tunnelChooseSeq = null;
    public Integer poServiceClass = null;
    public Integer poOutboundLimit = null;

    // Constructors
    public QAsnSdnTunnelService() {
    }

    /**
     * The two nested policies and the int list are rebuilt through their own copy constructors.
     * The boxed Integers are immutable, so they can be shared. A null optional in arg leaves the
     * matching field null here.
     */
    public QAsnSdnTunnelService(QAsnSdnTunnelService arg) {
        this.signalingType = arg.signalingType;
        this.tunnelMode = arg.tunnelMode;
        if (arg.poProtect != null) {
            this.poProtect = new QAsnSdnProtectPolicy(arg.poProtect);
        }
        if (arg.poOam != null) {
            this.poOam = new QAsnSdnOamPolicy(arg.poOam);
        }
        this.delegated = arg.delegated;
        if (arg.poLatency != null) {
            this.poLatency = arg.poLatency;
        }
        if (arg.tunnelChooseSeq != null) {
            this.tunnelChooseSeq = new QAsnIntList(arg.tunnelChooseSeq);
        }
        if (arg.poServiceClass != null) {
            this.poServiceClass = arg.poServiceClass;
        }
        if (arg.poOutboundLimit != null) {
            this.poOutboundLimit = arg.poOutboundLimit;
        }
    }

    // Serialize method writing members; optional members use context tags
    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequence goes back to finishedBy at the end to close this
        // sequence, and every member written in between lands inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(signalingType));
        enc.serializeInteger(BigInteger.valueOf(tunnelMode));
        if (poProtect != null) {
            // The tag must be set immediately before the member it labels; writing anything else
            // in between would attach it to the wrong element.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poProtect.serialize(enc);
        }
        if (poOam != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poOam.serialize(enc);
        }
        enc.serializeInteger(BigInteger.valueOf(delegated));
        if (poLatency != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poLatency));
        }
        if (tunnelChooseSeq != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            tunnelChooseSeq.serialize(enc);
        }
        if (poServiceClass != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poServiceClass));
        }
        if (poOutboundLimit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poOutboundLimit));
        }
        enc.finishedBy(seq_nr);
    }

    // Deserialize method getting members
    public void deserialize(Decoder dec) throws FStruException {
        // Reads members in exactly the order serialize writes them. An optional member that is not
        // decoded leaves its field unchanged rather than reset to null, so decoding into a reused
        // object can keep an old value.
        int seq_nr = dec.deserializeSequence();
        BigInteger signalingTypeI = dec.deserializeInteger();
        // A null result leaves the field at its prior value, which is -1 on a fresh object.
        // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) becomes 5.
        if (null != signalingTypeI) {
            signalingType = signalingTypeI.intValue();
        }
        BigInteger tunnelModeI = dec.deserializeInteger();
        if (null != tunnelModeI) {
            tunnelMode = tunnelModeI.intValue();
        }
        // The member is decoded only when isNextOptional reports false for tag 0. The object is
        // created first so that its own deserialize can fill it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poProtect = new QAsnSdnProtectPolicy();
            // The expected tag is set before decoding, so the inner read matches the implicit tag
            // serialize wrote.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poProtect.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poOam = new QAsnSdnOamPolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poOam.deserialize(dec);
        }
        BigInteger delegatedI = dec.deserializeInteger();
        if (null != delegatedI) {
            delegated = delegatedI.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Starts at 0, so if the decoder returns no integer the field ends up 0 rather than
            // null and still counts as present.
            poLatency = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger poLatencyI = dec.deserializeInteger();
            if (null != poLatencyI) {
                poLatency = poLatencyI.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            tunnelChooseSeq = new QAsnIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            tunnelChooseSeq.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poServiceClass = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger poServiceClassI = dec.deserializeInteger();
            if (null != poServiceClassI) {
                poServiceClass = poServiceClassI.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poOutboundLimit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger poOutboundLimitI = dec.deserializeInteger();
            if (null != poOutboundLimitI) {
                poOutboundLimit = poOutboundLimitI.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    // Debug print method
    public void print(PrintStream os, int indent) {
        // Opens the block on the current line. Members go at indent + 2 spaces and nested
        // structures receive indent + 2, so at indent 0 each member line starts with 2 spaces.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("signalingType = ");
        os.print(signalingType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tunnelMode = ");
        os.print(tunnelMode);
        os.println(',');
        if (poProtect != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poProtect = ");
            poProtect.print(os, indent + 2);
            os.println(',');
        }
        if (poOam != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOam = ");
            poOam.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("delegated = ");
        os.print(delegated);
        os.println(',');
        if (poLatency != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLatency = ");
            os.print(poLatency.toString());
            os.println(',');
        }
        if (tunnelChooseSeq != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("tunnelChooseSeq = ");
            tunnelChooseSeq.print(os, indent + 2);
            os.println(',');
        }
        if (poServiceClass != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poServiceClass = ");
            os.print(poServiceClass.toString());
            os.println(',');
        }
        if (poOutboundLimit != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOutboundLimit = ");
            os.print(poOutboundLimit.toString());
            os.println();
        }
        // The closing brace goes at the caller's indent with no newline after it, so an enclosing
        // print can append a comma.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Prints into an in-memory buffer, and closing the PrintStream flushes it. baos.toString
        // then decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());

    }

}
