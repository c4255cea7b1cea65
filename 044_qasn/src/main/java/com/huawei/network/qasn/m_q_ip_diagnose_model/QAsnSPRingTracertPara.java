/*
 * Holds a set of request parameters: six mandatory ints and three optional values, an echo-request
 * Integer, an attribute list and a reply-type Integer, each null when absent. serialize writes
 * them in a fixed order and places each optional value behind its own tag built from (2, 0), (2,
 * 1) or (2, 2), leaving it out when null. deserialize reads the same order and fills an optional
 * field only when its tag comes next. print and toString render the present fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingTracertPara implements FStruct {
    public int direction = -1;
    public int destNodeID = -1;
    /**
     * Null marks the value absent. In the encoded order it sits between destNodeID and ttl.
     */
    public Integer poEchoRequest = null;
    /**
     * Starts at -1 like the other ints. A -1 after deserialize means the decoder returned null for
     * it or it was never set.
     */
    public int ttl = -1;
    public int sendMessagelen = -1;
    public int replyTimeOut = -1;
    public int exp = -1;
    public QAsnNVSList poExAttrList = null;
    public Integer poReplyType = null;

    public QAsnSPRingTracertPara() {
    }

    /**
     * Integer values are immutable, so sharing them copies enough. Only the attribute list is
     * rebuilt, through its copy constructor.
     */
    public QAsnSPRingTracertPara(QAsnSPRingTracertPara arg) {
        this.direction = arg.direction;
        this.destNodeID = arg.destNodeID;
        if(arg.poEchoRequest != null) {
            this.poEchoRequest = arg.poEchoRequest;
        }

        this.ttl = arg.ttl;
        this.sendMessagelen = arg.sendMessagelen;
        this.replyTimeOut = arg.replyTimeOut;
        this.exp = arg.exp;
        if(arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        if(arg.poReplyType != null) {
            this.poReplyType = arg.poReplyType;
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.direction));
        enc.serializeInteger(BigInteger.valueOf(this.destNodeID));
        // deserialize probes (2, 0), (2, 1) and (2, 2) in turn at these same positions, so each
        // optional value must keep its tag number and its place in this order.
        if(this.poEchoRequest != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poEchoRequest.intValue()));
        }

        enc.serializeInteger(BigInteger.valueOf(this.ttl));
        enc.serializeInteger(BigInteger.valueOf(this.sendMessagelen));
        enc.serializeInteger(BigInteger.valueOf(this.replyTimeOut));
        enc.serializeInteger(BigInteger.valueOf(this.exp));
        if(this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }

        if(this.poReplyType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poReplyType.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.direction = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.destNodeID = tmp_BigInt.intValue();
        }

        // The field is set to 0 first, so it is non-null even if deserializeInteger then returns
        // null. A decoded value replaces the 0.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poEchoRequest = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            tmp_BigInt = dec.deserializeInteger();
            if(null != tmp_BigInt) {
                this.poEchoRequest = tmp_BigInt.intValue();
            }
        }

        // The mandatory ints after the optional field are read unconditionally. For example, with
        // no echo request encoded, the integer that follows destNodeID becomes ttl.
        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.ttl = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.sendMessagelen = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.replyTimeOut = tmp_BigInt.intValue();
        }

        tmp_BigInt = dec.deserializeInteger();
        if(null != tmp_BigInt) {
            this.exp = tmp_BigInt.intValue();
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }

        // Follows the same pattern as the echo request: a 0 placeholder, replaced by the decoded
        // value when the decoder returns one. It is checked last, matching serialize.
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poReplyType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            tmp_BigInt = dec.deserializeInteger();
            if(null != tmp_BigInt) {
                this.poReplyType = tmp_BigInt.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * An optional field gets a line only when it is non-null. Every line ends with a comma except
     * the reply-type line, which ends with a bare newline. With indent 2, field lines start after
     * four spaces and the closing brace after two.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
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
        if(this.poEchoRequest != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poEchoRequest = ");
            os.print(this.poEchoRequest.toString());
            os.println(',');
        }

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("ttl = ");
        os.print(this.ttl);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("sendMessagelen = ");
        os.print(this.sendMessagelen);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("replyTimeOut = ");
        os.print(this.replyTimeOut);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("exp = ");
        os.print(this.exp);
        os.println(',');
        if(this.poExAttrList != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if(this.poReplyType != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poReplyType = ");
            os.print(this.poReplyType.toString());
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
     * Runs print at indent 0 into a buffer and reads the text back with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
