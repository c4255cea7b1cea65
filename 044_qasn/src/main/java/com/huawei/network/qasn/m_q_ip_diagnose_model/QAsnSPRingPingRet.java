/*
 * Holds one record made of a ring resource key, seven int fields and an optional attribute list,
 * and converts it to and from an encoded sequence through the fstru Encoder and Decoder. serialize
 * and deserialize walk the fields in the same fixed order. The optional list is written and read
 * only behind the tag built from (2, 0). print renders an indented text form, and toString
 * captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingPingRet implements FStruct {
    public QAsnUniResID ringKey = new QAsnUniResID();
    /**
     * Every int field starts at -1 and keeps that value through deserialize when the decoder
     * returns null for it.
     */
    public int direction = -1;
    public int srcNodeID = -1;
    public int destNodeID = -1;
    public int pktLen = -1;
    public int pktSeq = -1;
    public int ttl = -1;
    public int delay = -1;
    public QAsnNVSList poExAttrList = null;

    public QAsnSPRingPingRet() {
    }

    /**
     * Rebuilds ringKey and a non-null attribute list through their copy constructors; the ints
     * copy by value, and a null list stays null.
     */
    public QAsnSPRingPingRet(QAsnSPRingPingRet arg) {
        this.ringKey = new QAsnUniResID(arg.ringKey);
        this.direction = arg.direction;
        this.srcNodeID = arg.srcNodeID;
        this.destNodeID = arg.destNodeID;
        this.pktLen = arg.pktLen;
        this.pktSeq = arg.pktSeq;
        this.ttl = arg.ttl;
        this.delay = arg.delay;
        if(arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    /**
     * The fields carry no names, so the order of writes here must match the order of reads in
     * deserialize. The seq_nr from serializeSequence goes back to finishedBy to close this
     * sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.ringKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.direction));
        enc.serializeInteger(BigInteger.valueOf(this.srcNodeID));
        enc.serializeInteger(BigInteger.valueOf(this.destNodeID));
        enc.serializeInteger(BigInteger.valueOf(this.pktLen));
        enc.serializeInteger(BigInteger.valueOf(this.pktSeq));
        enc.serializeInteger(BigInteger.valueOf(this.ttl));
        enc.serializeInteger(BigInteger.valueOf(this.delay));
        if(this.poExAttrList != null) {
            // The tag is set just before the list serializes. deserialize probes for this same tag
            // to decide whether the list is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.ringKey.deserialize(dec);
        // A null result keeps the field's prior value. intValue keeps only the low 32 bits, so a
        // decoded value above Integer.MAX_VALUE wraps to a negative int.
        BigInteger tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.direction = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.srcNodeID = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.destNodeID = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.pktLen = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.pktSeq = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.ttl = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.delay = tmp_BigInt.intValue();
        }

        // A fresh QAsnNVSList is decoded only when isNextOptional reports false for tag (2, 0).
        // Otherwise poExAttrList keeps its earlier value, which is null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line, then one line per field indented by indent + 2 spaces, and closes with
     * a brace indented by indent and no trailing newline. Nested values print at indent + 2. With
     * indent 0 the first field line begins with two spaces and "ringKey = ".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("ringKey = ");
        this.ringKey.print(os, indent + 2);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("direction = ");
        os.print(this.direction);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("srcNodeID = ");
        os.print(this.srcNodeID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("destNodeID = ");
        os.print(this.destNodeID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pktLen = ");
        os.print(this.pktLen);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pktSeq = ");
        os.print(this.pktSeq);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("ttl = ");
        os.print(this.ttl);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("delay = ");
        os.print(this.delay);
        os.println(',');
        if(this.poExAttrList != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Captures print(os, 0) in a byte buffer and decodes it with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
