/*
 * Holds one record made of a ring resource key, eight int fields (direction, node IDs, node type,
 * TTL and min/avg/max delay) and two optional parts: a single-return result and an attribute list.
 * serialize emits them as one sequence in a fixed order, with the optional parts behind tags built
 * from (2, 0) and (2, 1). deserialize reads them back in that same order. print renders indented
 * text, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingTracertRet implements FStruct {
    /**
     * Non-null from construction, and written and read unconditionally, unlike the two po fields,
     * which are null when absent.
     */
    public QAsnUniResID ringKey = new QAsnUniResID();
    public int direction = -1;
    public int destNodeID = -1;
    public int rspNodeID = -1;
    public int nodeType = -1;
    public int ttl = -1;
    public int minDelay = -1;
    public int avgDelay = -1;
    public int maxDelay = -1;
    /**
     * Null until it is set or decoded; only a non-null value gets encoded or printed.
     */
    public QAsnSingleReturn poResult = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnSPRingTracertRet() {
    }

    /**
     * ringKey and each present optional part are rebuilt through their own copy constructors.
     * Absent optional parts stay null, and the ints copy by value.
     */
    public QAsnSPRingTracertRet(QAsnSPRingTracertRet arg) {
        this.ringKey = new QAsnUniResID(arg.ringKey);
        this.direction = arg.direction;
        this.destNodeID = arg.destNodeID;
        this.rspNodeID = arg.rspNodeID;
        this.nodeType = arg.nodeType;
        this.ttl = arg.ttl;
        this.minDelay = arg.minDelay;
        this.avgDelay = arg.avgDelay;
        this.maxDelay = arg.maxDelay;
        if(arg.poResult != null) {
            this.poResult = new QAsnSingleReturn(arg.poResult);
        }

        if(arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    /**
     * Write order is ringKey, then the eight ints from direction to maxDelay, then poResult and
     * poExAttrList when present. deserialize depends on exactly this order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.ringKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.direction));
        enc.serializeInteger(BigInteger.valueOf(this.destNodeID));
        enc.serializeInteger(BigInteger.valueOf(this.rspNodeID));
        enc.serializeInteger(BigInteger.valueOf(this.nodeType));
        enc.serializeInteger(BigInteger.valueOf(this.ttl));
        enc.serializeInteger(BigInteger.valueOf(this.minDelay));
        enc.serializeInteger(BigInteger.valueOf(this.avgDelay));
        enc.serializeInteger(BigInteger.valueOf(this.maxDelay));
        // The result must come before the attribute list and keep tag (2, 0), because deserialize
        // probes (2, 0) before (2, 1).
        if(this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poResult.serialize(enc);
        }

        if(this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.ringKey.deserialize(dec);
        // Each int keeps its previous value, -1 on a fresh object, when the decoder returns null.
        // For example, a null for avgDelay leaves it at -1 while minDelay and maxDelay take their
        // decoded values.
        BigInteger tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.direction = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.destNodeID = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.rspNodeID = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.nodeType = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.ttl = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.minDelay = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.avgDelay = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.maxDelay = tmp_BigInt.intValue();
        }

        // Decoded only when the next element carries tag (2, 0). A fresh QAsnSingleReturn replaces
        // any earlier result before decoding.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poResult.deserialize(dec);
        }

        // Probed after the result, so an encoding that holds only the attribute list skips the
        // first block and is read here.
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * ringKey and poResult print through their own print at indent + 2 so that nested braces line
     * up inside this block. The attribute-list line ends with a bare newline; every other line
     * ends with a comma.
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

        os.print("destNodeID = ");
        os.print(this.destNodeID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("rspNodeID = ");
        os.print(this.rspNodeID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("nodeType = ");
        os.print(this.nodeType);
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

        os.print("minDelay = ");
        os.print(this.minDelay);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("avgDelay = ");
        os.print(this.avgDelay);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("maxDelay = ");
        os.print(this.maxDelay);
        os.println(',');
        // An absent optional part produces no line at all, so the block may end on the maxDelay
        // line.
        if(this.poResult != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }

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
     * Returns the print(os, 0) output, decoded with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
