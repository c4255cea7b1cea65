/*
 * Holds one RSVP-TE tunnel record and converts it to and from an ASN.1-style SEQUENCE through the
 * fstru Encoder and Decoder. Required and optional fields are interleaved. oid, name, parentncdid,
 * tunneltype, runningStatus and adminStatus are always written. The ten po-prefixed fields are
 * written only when non-null, under implicit tags 0 to 9 in declaration order. serialize,
 * deserialize and print all walk the fields in that same order, so the three must change together.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * struct name : QAsnSdnRsvpTE
 */
public class QAsnSdnRsvpTE implements FStruct {
    /**
     * oid, name and parentncdid are required and must be non-null both for copying and for
     * encoding.
     */
    public byte[] oid;
    public byte[] name;
    public byte[] poUserlabel = null;
    public byte[] parentncdid;
    /**
     * The -1 defaults for tunneltype, runningStatus and adminStatus remain when decoding yields a
     * null integer.
     */
    public int tunneltype = -1;
    /**
     * A null optional field is left off the wire and out of the printed text.
     */
    public Integer poSourceNeId = null;
    public Integer poDestinationNeId = null;
    public byte[] poSourceip = null;
    public byte[] poStrDescription = null;
    public byte[] poDestinationip = null;
    public Integer poMtu = null;
    /**
     * The nested tunnel structures carry their own encoding, and this class only places a tag in
     * front of them.
     */
    public QAsnSdnTunnelService poTunnelService = null;
    public QAsnSdnTunnelConstraint poTunnelConstraint = null;
    public int runningStatus = -1;
    public int adminStatus = -1;
    public Integer poOperMask = null;

    public QAsnSdnRsvpTE() {
    }

    /**
     * Makes a deep copy. Byte arrays are duplicated, the nested tunnel structures are rebuilt
     * through their copy constructors, and Integer fields share their immutable boxes. The
     * source's oid, name and parentncdid must be non-null, because their lengths are read
     * unconditionally.
     */
    public QAsnSdnRsvpTE(QAsnSdnRsvpTE clone) {
        oid = new byte[clone.oid.length];
        System.arraycopy(clone.oid, 0, oid, 0, clone.oid.length);
        name = new byte[clone.name.length];
        System.arraycopy(clone.name, 0, name, 0, clone.name.length);
        if (clone.poUserlabel != null) {
            poUserlabel = new byte[clone.poUserlabel.length];
            System.arraycopy(clone.poUserlabel, 0, poUserlabel, 0, clone.poUserlabel.length);
        }
        parentncdid = new byte[clone.parentncdid.length];
        System.arraycopy(clone.parentncdid, 0, parentncdid, 0, clone.parentncdid.length);
        tunneltype = clone.tunneltype;
        if (clone.poSourceNeId != null) {
            poSourceNeId = clone.poSourceNeId;
        }
        if (clone.poDestinationNeId != null) {
            poDestinationNeId = clone.poDestinationNeId;
        }
        if (clone.poSourceip != null) {
            poSourceip = new byte[clone.poSourceip.length];
            System.arraycopy(clone.poSourceip, 0, poSourceip, 0, clone.poSourceip.length);
        }
        if (clone.poStrDescription != null) {
            poStrDescription = new byte[clone.poStrDescription.length];
            System.arraycopy(clone.poStrDescription, 0, poStrDescription, 0, clone.poStrDescription.length);
        }
        if (clone.poDestinationip != null) {
            poDestinationip = new byte[clone.poDestinationip.length];
            System.arraycopy(clone.poDestinationip, 0, poDestinationip, 0, clone.poDestinationip.length);
        }
        if (clone.poMtu != null) {
            poMtu = clone.poMtu;
        }
        if (clone.poTunnelService != null) {
            poTunnelService = new QAsnSdnTunnelService(clone.poTunnelService);
        }
        if (clone.poTunnelConstraint != null) {
            poTunnelConstraint = new QAsnSdnTunnelConstraint(clone.poTunnelConstraint);
        }
        runningStatus = clone.runningStatus;
        adminStatus = clone.adminStatus;
        if (clone.poOperMask != null) {
            poOperMask = clone.poOperMask;
        }
    }

    /**
     * The sequence number from serializeSequence must reach finishedBy at the end so the encoder
     * closes the right sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(oid);
        enc.serializeOctetString(name);
        // Optional tag 0 sits between name and parentncdid, so a decoder reading in order must
        // test for it at that same point.
        if (poUserlabel != null) {
            // The implicit tag applies only to the next value written, so it must come immediately
            // before that value.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poUserlabel);
        }
        // parentncdid is written after the optional user label whether or not the label is
        // present.
        enc.serializeOctetString(parentncdid);
        enc.serializeInteger(BigInteger.valueOf(tunneltype));
        if (poSourceNeId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poSourceNeId.intValue()));
        }
        if (poDestinationNeId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poDestinationNeId.intValue()));
        }
        if (poSourceip != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poSourceip);
        }
        if (poStrDescription != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(poStrDescription);
        }
        if (poDestinationip != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(poDestinationip);
        }
        if (poMtu != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poMtu.intValue()));
        }
        if (poTunnelService != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poTunnelService.serialize(enc);
        }
        if (poTunnelConstraint != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            poTunnelConstraint.serialize(enc);
        }
        // The two status integers come after all the tunnel-related optional fields and before the
        // final optional tag 9.
        enc.serializeInteger(BigInteger.valueOf(runningStatus));
        enc.serializeInteger(BigInteger.valueOf(adminStatus));
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Mirrors serialize step by step. Each optional field is read only when isNextOptional returns
     * false for its tag, and an absent one keeps its current value, which is null on a fresh
     * object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oid = dec.deserializeOctetString();
        name = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poUserlabel = dec.deserializeOctetString();
        }
        parentncdid = dec.deserializeOctetString();
        // A null decoded integer leaves tunneltype unchanged.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            tunneltype = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Presetting 0 turns a present tag with a null integer into 0. For example, tag 1
            // present but undecodable as a number gives poSourceNeId equal to 0.
            poSourceNeId = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger tmpbi = dec.deserializeInteger();
            if (null != tmpbi) {
                poSourceNeId = tmpbi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poDestinationNeId = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger tmpbi = dec.deserializeInteger();
            if (null != tmpbi) {
                poDestinationNeId = tmpbi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poSourceip = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poStrDescription = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poDestinationip = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poMtu = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger tmpbi = dec.deserializeInteger();
            if (null != tmpbi) {
                poMtu = tmpbi.intValue();
            }
        }
        // The nested object is built first so that its deserialize consumes the value carrying tag
        // 7. Tag 8 is handled the same way.
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            poTunnelService = new QAsnSdnTunnelService();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poTunnelService.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            poTunnelConstraint = new QAsnSdnTunnelConstraint();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poTunnelConstraint.deserialize(dec);
        }
        // runningStatus and adminStatus are read as untagged integers in that order, and each
        // keeps -1 when the decoder returns null.
        BigInteger tmp1 = dec.deserializeInteger();
        if (null != tmp1) {
            runningStatus = tmp1.intValue();
        }
        BigInteger tmp2 = dec.deserializeInteger();
        if (null != tmp2) {
            adminStatus = tmp2.intValue();
        }
        // Tag 9 is the last element, so it is tested only after both status values have been read.
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger tmpbi = dec.deserializeInteger();
            if (null != tmpbi) {
                poOperMask = tmpbi.intValue();
            }
        }
        // Closes the sequence opened by deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace is printed without an indent, because the caller has already positioned
     * it. Field lines use indent + 2 spaces and the closing brace uses indent, with no trailing
     * newline. For example, with indent 2, fields start after 4 spaces and nested tunnel
     * structures print at indent 4.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oid = ");
        os.print(FStruFormat.convertToString(oid));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');
        if (poUserlabel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poUserlabel = ");
            os.print(FStruFormat.convertToString(poUserlabel));
            os.println(',');
        }
        // parentncdid is printed after the optional user label, matching the wire order.
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("parentncdid = ");
        os.print(FStruFormat.convertToString(parentncdid));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tunneltype = ");
        os.print(tunneltype);
        os.println(',');
        if (poSourceNeId != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSourceNeId = ");
            os.print(poSourceNeId.toString());
            os.println(',');
        }
        if (poDestinationNeId != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDestinationNeId = ");
            os.print(poDestinationNeId.toString());
            os.println(',');
        }
        if (poSourceip != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSourceip = ");
            os.print(FStruFormat.convertToString(poSourceip));
            os.println(',');
        }
        if (poStrDescription != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poStrDescription = ");
            os.print(FStruFormat.convertToString(poStrDescription));
            os.println(',');
        }
        if (poDestinationip != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDestinationip = ");
            os.print(FStruFormat.convertToString(poDestinationip));
            os.println(',');
        }
        if (poMtu != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMtu = ");
            os.print(poMtu.toString());
            os.println(',');
        }
        if (poTunnelService != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTunnelService = ");
            poTunnelService.print(os, indent + 2);
            os.println(',');
        }
        if (poTunnelConstraint != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTunnelConstraint = ");
            poTunnelConstraint.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("runningStatus = ");
        os.print(runningStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("adminStatus = ");
        os.print(adminStatus);
        os.println(',');
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            // This final optional line has no comma. When poOperMask is null, the adminStatus line
            // ends the list with its comma still in place.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders through print with indent 0 into a byte buffer and decodes it with the platform
     * default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
