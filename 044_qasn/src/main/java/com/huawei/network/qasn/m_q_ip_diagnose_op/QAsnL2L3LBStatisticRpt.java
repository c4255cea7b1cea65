/*
 * Statistics report for an L2L3 LB test: a session ID, the test descriptor, and six integer
 * counters for packets, loss rate and delays, encoded as one sequence. serialize writes the fields
 * in declaration order, and deserialize reads them back in the same order. Adding or moving a
 * field therefore means changing both methods together.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBase;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnL2L3LBStatisticRpt : SEQUENCE
 * L2L3 LB测试统计上报
 */
public class QAsnL2L3LBStatisticRpt implements FStruct
{
    /** 会话ID */
    public byte[] sessionID = new byte[0];

    /** 测试 */
    public QAsnL2L3TestBase mepTest = new QAsnL2L3TestBase();

    /** 发送包数 */
    public int sendPack;

    /** 接收包数 */
    public int recvPack;

    /** 丢包率 */
    public int lostRate;

    /** 最大时延 */
    public int maxDelay;

    /** 最小时延 */
    public int minDelay;

    /** 平均时延 */
    public int averDelay;

    /**
     * constructor for QAsnL2L3LBStatisticRpt.
     */
    public QAsnL2L3LBStatisticRpt()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here pairs this sequence with the finishedBy call at the end.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sessionID);
        mepTest.serialize(enc);
        // Each int is widened to BigInteger for the encoder's generic integer form.
        enc.serializeInteger(BigInteger.valueOf(sendPack));
        enc.serializeInteger(BigInteger.valueOf(recvPack));
        enc.serializeInteger(BigInteger.valueOf(lostRate));
        enc.serializeInteger(BigInteger.valueOf(maxDelay));
        enc.serializeInteger(BigInteger.valueOf(minDelay));
        enc.serializeInteger(BigInteger.valueOf(averDelay));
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
        // The session ID is assigned directly, so whatever the decoder returns replaces the
        // current array.
        this.sessionID = dec.deserializeOctetString();
        mepTest.deserialize(dec);
        // A null integer from the decoder leaves the field at its current value, 0 for a new
        // instance, instead of throwing.
        BigInteger v2 = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded value beyond int range wraps; for
        // example, 2^32+5 becomes 5.
        if (null != v2) {
            this.sendPack = v2.intValue();
        }
        BigInteger v3 = dec.deserializeInteger();
        if (null != v3) {
            this.recvPack = v3.intValue();
        }
        BigInteger v4 = dec.deserializeInteger();
        if (null != v4) {
            this.lostRate = v4.intValue();
        }
        BigInteger v5 = dec.deserializeInteger();
        if (null != v5) {
            this.maxDelay = v5.intValue();
        }
        BigInteger v6 = dec.deserializeInteger();
        if (null != v6) {
            this.minDelay = v6.intValue();
        }
        BigInteger v7 = dec.deserializeInteger();
        if (null != v7) {
            this.averDelay = v7.intValue();
        }
        // This closes the sequence opened above only after all six counters have been read.
        dec.finishedBy(seq_nr);
    }
}
