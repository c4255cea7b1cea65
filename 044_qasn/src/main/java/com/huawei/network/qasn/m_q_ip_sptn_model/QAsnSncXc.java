/*
 * Carries one record made of an integer neId, two QAsnUniResID values and ten optional members,
 * and codes it as one FStruct sequence. serialize always writes neId, ingressLtpId and
 * egressLtpId, and writes each non-null optional member under its own implicit tag built from 2
 * and a number from 0 to 9. deserialize must read in that same order, asking the decoder before
 * each optional member whether its tag comes next. Null marks an optional member as absent
 * throughout, including in print.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncXc implements FStruct {

    /**
     * Starts at -1 in the default constructor and keeps that value if the decoder returns no
     * integer for it.
     */
    public int neId;
    public QAsnUniResID ingressLtpId;
    /**
     * This and every later Integer, byte[] and ring field is optional: null means it is neither
     * written nor printed.
     */
    public Integer opForwardInLabel;
    public Integer opBackwardOutLabel;
    public byte[] opBackwardPeerId;
    public QAsnUniResID egressLtpId;
    public Integer opForwardOutLabel;
    public Integer opBackwardInLabel;
    public byte[] opForwardPeerId;
    public QAsnSncBingRing opIngressRing;
    public QAsnSncBingRing opEgressRing;
    public byte[] poRmuid;
    public Integer poRouteNo;

    /**
     * The two resource ids are created here rather than left null because serialize, deserialize
     * and print call them without a null check.
     */
    public QAsnSncXc() {
        neId = (-1);
        ingressLtpId = new QAsnUniResID();
        opForwardInLabel = null;
        opBackwardOutLabel = null;
        opBackwardPeerId = null;
        egressLtpId = new QAsnUniResID();
        opForwardOutLabel = null;
        opBackwardInLabel = null;
        opForwardPeerId = null;
        opIngressRing = null;
        opEgressRing = null;
        poRmuid = null;
        poRouteNo = null;
    }

    /**
     * Integer members are shared with arg, which is harmless since Integer values are immutable.
     * Each byte array is copied into a new array of the same length, so later changes to arg's
     * arrays do not show here. The ids and rings go through their own copy constructors.
     */
    public QAsnSncXc(QAsnSncXc arg) {
        neId = arg.neId;
        ingressLtpId = new QAsnUniResID(arg.ingressLtpId);
        if (arg.opForwardInLabel != null) {
            opForwardInLabel = arg.opForwardInLabel;
        } else {
            opForwardInLabel = null;
        }
        if (arg.opBackwardOutLabel != null) {
            opBackwardOutLabel = arg.opBackwardOutLabel;
        } else {
            opBackwardOutLabel = null;
        }
        if (arg.opBackwardPeerId != null) {
            opBackwardPeerId = new byte[arg.opBackwardPeerId.length];
            System.arraycopy(arg.opBackwardPeerId, 0,
                             opBackwardPeerId, 0,
                             arg.opBackwardPeerId.length);
        } else {
            opBackwardPeerId = null;
        }
        egressLtpId = new QAsnUniResID(arg.egressLtpId);
        if (arg.opForwardOutLabel != null) {
            opForwardOutLabel = arg.opForwardOutLabel;
        } else {
            opForwardOutLabel = null;
        }
        if (arg.opBackwardInLabel != null) {
            opBackwardInLabel = arg.opBackwardInLabel;
        } else {
            opBackwardInLabel = null;
        }
        if (arg.opForwardPeerId != null) {
            opForwardPeerId = new byte[arg.opForwardPeerId.length];
            System.arraycopy(arg.opForwardPeerId, 0,
                             opForwardPeerId, 0,
                             arg.opForwardPeerId.length);
        } else {
            opForwardPeerId = null;
        }
        if (arg.opIngressRing != null) {
            opIngressRing = new QAsnSncBingRing(arg.opIngressRing);
        } else {
            opIngressRing = null;
        }
        if (arg.opEgressRing != null) {
            opEgressRing = new QAsnSncBingRing(arg.opEgressRing);
        } else {
            opEgressRing = null;
        }
        if (arg.poRmuid != null) {
            poRmuid = new byte[arg.poRmuid.length];
            System.arraycopy(arg.poRmuid, 0,
                             poRmuid, 0,
                             arg.poRmuid.length);
        } else {
            poRmuid = null;
        }
        if (arg.poRouteNo != null) {
            poRouteNo = arg.poRouteNo;
        } else {
            poRouteNo = null;
        }
    }

    public void serialize(Encoder enc) throws
        FStruException {
        // The number returned here identifies the open sequence and is handed to finishedBy at the
        // end to close it.
        int seq_nr = enc.serializeSequence();
        // neId is written first and with no tag, so it is always present in the encoding.
        enc.serializeInteger(BigInteger.valueOf(neId));
        ingressLtpId.serialize(enc);
        if (opForwardInLabel != null) {
            // The implicit tag is set just before the value it applies to. Each optional member
            // has its own number (0 to 9), which lets the decoder tell which of them are present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(opForwardInLabel.intValue()));
        }

        if (opBackwardOutLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(opBackwardOutLabel.intValue()));
        }

        if (opBackwardPeerId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(opBackwardPeerId);
        }

        // egressLtpId sits between the members tagged 2 and 3 and is always written, so a reader
        // must take it at this point even when no optional member precedes it.
        egressLtpId.serialize(enc);
        if (opForwardOutLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(opForwardOutLabel.intValue()));
        }

        if (opBackwardInLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(opBackwardInLabel.intValue()));
        }

        if (opForwardPeerId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(opForwardPeerId);
        }

        if (opIngressRing != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            opIngressRing.serialize(enc);
        }

        if (opEgressRing != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            opEgressRing.serialize(enc);
        }

        if (poRmuid != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(poRmuid);
        }

        if (poRouteNo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(poRouteNo.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws
        FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves neId unchanged, so on a fresh object it stays -1. intValue keeps
        // only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neId = bi.intValue();
        }
        ingressLtpId.deserialize(dec);
        // When isNextOptional answers false for this tag, the member is read. Otherwise it keeps
        // its current value, which is null on a fresh object but is not reset on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that a null integer from the decoder still marks the member as
            // present, with value 0.
            opForwardInLabel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                opForwardInLabel = bi1.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            opBackwardOutLabel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                opBackwardOutLabel = bi1.intValue();
            }
        }

        // The octet string is stored as the decoder returns it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            opBackwardPeerId = dec.deserializeOctetString();
        }

        // Read here to match the order used by serialize; moving it would misalign every later
        // tag.
        egressLtpId.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            opForwardOutLabel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                opForwardOutLabel = bi1.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            opBackwardInLabel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                opBackwardInLabel = bi1.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            opForwardPeerId = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            // A new ring is created first because the field may be null. The implicit tag must be
            // set before the ring's own deserialize runs.
            opIngressRing = new QAsnSncBingRing();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            opIngressRing.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            opEgressRing = new QAsnSncBingRing();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            opEgressRing.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poRmuid = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            poRouteNo = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                poRouteNo = bi1.intValue();
            }
        }

        // Closes the sequence using the number from deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints one "name = value" line per member, indented by indent + 2 spaces. Required members
     * are always shown and optional ones only when non-null. Byte arrays go through
     * FStruFormat.convertToString, and nested values print at the deeper indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
        os.print("neId = ");
        os.print(neId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
        os.print("ingressLtpId = ");
        // Nested values start on the same line after the name and are given indent + 2.
        ingressLtpId.print(os, indent + 2);
        os.println(',');
        if (opForwardInLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            os.print("opForwardInLabel = ");
            os.print(opForwardInLabel.toString());
            os.println(',');
        }
        if (opBackwardOutLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            os.print("opBackwardOutLabel = ");
            os.print(opBackwardOutLabel.toString());
            os.println(',');
        }
        if (opBackwardPeerId != null) {
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            os.print("opBackwardPeerId = ");
            os.print(FStruFormat.convertToString(opBackwardPeerId));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
        os.print("egressLtpId = ");
        egressLtpId.print(os, indent + 2);
        os.println(',');
        if (opForwardOutLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            os.print("opForwardOutLabel = ");
            os.print(opForwardOutLabel.toString());
            os.println(',');
        }
        if (opBackwardInLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            os.print("opBackwardInLabel = ");
            os.print(opBackwardInLabel.toString());
            os.println(',');
        }
        if (opForwardPeerId != null) {
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            os.print("opForwardPeerId = ");
            os.print(FStruFormat.convertToString(opForwardPeerId));
            os.println(',');
        }
        if (opIngressRing != null) {
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            os.print("opIngressRing = ");
            opIngressRing.print(os, indent + 2);
            os.println(',');
        }
        if (opEgressRing != null) {
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            os.print("opEgressRing = ");
            opEgressRing.print(os, indent + 2);
            os.println(',');
        }
        if (poRmuid != null) {
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            os.print("poRmuid = ");
            os.print(FStruFormat.convertToString(poRmuid));
            os.println(',');
        }
        // poRouteNo is the last member and ends its line without a comma.
        if (poRouteNo != null) {
            for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
            os.print("poRouteNo = ");
            os.print(poRouteNo.toString());
            os.println();
        }
        // The closing brace is indented by indent alone and has no newline after it, so line
        // layout is left to the caller.
        for (int ii = 0; ii < indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Closing the PrintStream flushes it before the buffer is read. The bytes become a String
     * using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }

}
