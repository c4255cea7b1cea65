package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3Mep;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnL2L3LBNoReplyRpt : SEQUENCE
 * L2L3 LB测试无应答上报
 */
public class QAsnL2L3LBNoReplyRpt implements FStruct
{
    /** 会话ID */
    public byte[] sessionID = new byte[0];

    /** 源MEP */
    public QAsnL2L3Mep sourceMep = new QAsnL2L3Mep();

    /** 应答MEP */
    public QAsnL2L3Mep mep = new QAsnL2L3Mep();

    /** TTL */
    public int ttl;

    /** 测试用例 (OPTIONAL) */
    public byte[] poTestCase;

    /**
     * constructor for QAsnL2L3LBNoReplyRpt.
     */
    public QAsnL2L3LBNoReplyRpt()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sessionID);
        sourceMep.serialize(enc);
        mep.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(ttl));
        // The test case is encoded only when it is set. Leaving it null leaves it out of the
        // sequence entirely.
        if (null != poTestCase) {
            // The implicit tag replaces the octet string's own tag, so it must match the tag the
            // decoder checks for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTestCase);
        }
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
        sourceMep.deserialize(dec);
        mep.deserialize(dec);
        BigInteger v3 = dec.deserializeInteger();
        if (null != v3) {
            this.ttl = v3.intValue();
        }
        // Read only when isNextOptional returns false for this tag. Otherwise poTestCase keeps its
        // prior value, which is null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTestCase = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
}
