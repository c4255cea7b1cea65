/*
 * Per-probe result report for an L2L3 LB test: session ID, test descriptor, serial number,
 * replying element and LSR ID, reply service type and identifier, byte count, round-trip time, TTL
 * and return code. It encodes as a single sequence that mixes integers, octet strings and nested
 * structures. deserialize must consume these in exactly the order serialize writes them. Nested
 * fields are decoded into their existing objects, while scalar and byte-array fields are replaced.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBase;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnL2L3LBTestRpt : SEQUENCE
 * L2L3 LB测试上报
 */
public class QAsnL2L3LBTestRpt implements FStruct
{
    /** 会话ID */
    public byte[] sessionID = new byte[0];

    /** 测试 */
    public QAsnL2L3TestBase mepTest = new QAsnL2L3TestBase();

    /** 序号 */
    public int serial;

    /** 应答网元 */
    public int replyNeID;

    /** 应答LSR ID */
    public byte[] replyLsrID = new byte[0];

    /** 应答业务类型 */
    public int replySrvType;

    /** 应答业务 */
    public QAsnUniResID replyService = new QAsnUniResID();

    /** 发送字节数 */
    public int sendBitNum;

    /** 往返时间 */
    public int time;

    /** TTL */
    public int ttl;

    /** 返回码 */
    public int result;

    /**
     * constructor for QAsnL2L3LBTestRpt.
     */
    public QAsnL2L3LBTestRpt()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned sequence number must reach the matching finishedBy call.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sessionID);
        mepTest.serialize(enc);
        // Each int is widened to BigInteger before encoding.
        enc.serializeInteger(BigInteger.valueOf(serial));
        enc.serializeInteger(BigInteger.valueOf(replyNeID));
        // replyLsrID is written as raw octets between two integers, and that position fixes where
        // the decoder expects it.
        enc.serializeOctetString(replyLsrID);
        enc.serializeInteger(BigInteger.valueOf(replySrvType));
        // The nested structure encodes itself inline, so its own fields sit between replySrvType
        // and sendBitNum on the wire.
        replyService.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(sendBitNum));
        enc.serializeInteger(BigInteger.valueOf(time));
        enc.serializeInteger(BigInteger.valueOf(ttl));
        enc.serializeInteger(BigInteger.valueOf(result));
        enc.finishedBy(seq_nr);
    }

    /**
     * deserializes this SEQUENCE structure, fields in declaration order.
     * @param dec the decoder stream
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.sessionID = dec.deserializeOctetString();
        mepTest.deserialize(dec);
        // Every integer uses the same guard: a null from the decoder leaves the previous value,
        // and intValue keeps the low 32 bits.
        BigInteger v2 = dec.deserializeInteger();
        if (null != v2) {
            this.serial = v2.intValue();
        }
        // Locals are numbered by field position (sessionID 0, mepTest 1). v4 and v6 are absent
        // because those positions are the octet string and the nested structure.
        BigInteger v3 = dec.deserializeInteger();
        if (null != v3) {
            this.replyNeID = v3.intValue();
        }
        // Octet strings skip the null guard, so the decoder's return value is stored as is.
        this.replyLsrID = dec.deserializeOctetString();
        BigInteger v5 = dec.deserializeInteger();
        if (null != v5) {
            this.replySrvType = v5.intValue();
        }
        // The nested structure is filled in place, in the same slot it occupied when serialized.
        replyService.deserialize(dec);
        BigInteger v7 = dec.deserializeInteger();
        if (null != v7) {
            this.sendBitNum = v7.intValue();
        }
        BigInteger v8 = dec.deserializeInteger();
        if (null != v8) {
            this.time = v8.intValue();
        }
        BigInteger v9 = dec.deserializeInteger();
        if (null != v9) {
            this.ttl = v9.intValue();
        }
        BigInteger v10 = dec.deserializeInteger();
        if (null != v10) {
            this.result = v10.intValue();
        }
        // This is reached only after all eleven fields have been read in order.
        dec.finishedBy(seq_nr);
    }
}
