/*
 * Carries a report that an L2/L3 diagnostic test got no reply, as one SEQUENCE: a session ID octet
 * string, eight int fields written as integers, then a nested resource ID and an error-result
 * structure. serialize and deserialize walk the fields in the same fixed order because the decoder
 * reads by position, so reordering one side without the other misreads every later field.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnL2L3NoReplyPTNRpt : SEQUENCE
 * L2L3测试无应答上报
 */
public class QAsnL2L3NoReplyPTNRpt implements FStruct
{
    /** 会话ID */
    public byte[] sessionID = new byte[0];

    /** 诊断类型：1 LB，2 LT */
    public int iDiagType;

    /** 源LSR ID */
    public int iSourceLsrID;

    /** 源MEP ID */
    public int iSourceMepID;

    /** MEP ID */
    public int iMepID;

    /** 应答网元 */
    public int iReplyNeID;

    /** 应答MEP ID */
    public int iReplyMepID;

    /** 应答业务类型 */
    public int iReplySrvType;

    /** TTL */
    public int iTtl;

    /** 应答业务 */
    public QAsnUniResID oReplySrvFDN = new QAsnUniResID();

    /** 返回结果 */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnL2L3NoReplyPTNRpt.
     */
    public QAsnL2L3NoReplyPTNRpt()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Keep seq_nr to pass to finishedBy after the last field; every field write must happen
        // between these two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sessionID);
        // Each int is widened to BigInteger without loss; these eight writes must stay in the same
        // order as the eight reads in deserialize.
        enc.serializeInteger(BigInteger.valueOf(iDiagType));
        enc.serializeInteger(BigInteger.valueOf(iSourceLsrID));
        enc.serializeInteger(BigInteger.valueOf(iSourceMepID));
        enc.serializeInteger(BigInteger.valueOf(iMepID));
        enc.serializeInteger(BigInteger.valueOf(iReplyNeID));
        enc.serializeInteger(BigInteger.valueOf(iReplyMepID));
        enc.serializeInteger(BigInteger.valueOf(iReplySrvType));
        enc.serializeInteger(BigInteger.valueOf(iTtl));
        oReplySrvFDN.serialize(enc);
        result.serialize(enc);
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
        // A null result leaves the field at its current value (0 on a new object). intValue keeps
        // only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
        BigInteger v1 = dec.deserializeInteger();
        if (null != v1) {
            this.iDiagType = v1.intValue();
        }
        BigInteger v2 = dec.deserializeInteger();
        if (null != v2) {
            this.iSourceLsrID = v2.intValue();
        }
        BigInteger v3 = dec.deserializeInteger();
        if (null != v3) {
            this.iSourceMepID = v3.intValue();
        }
        BigInteger v4 = dec.deserializeInteger();
        if (null != v4) {
            this.iMepID = v4.intValue();
        }
        BigInteger v5 = dec.deserializeInteger();
        if (null != v5) {
            this.iReplyNeID = v5.intValue();
        }
        BigInteger v6 = dec.deserializeInteger();
        if (null != v6) {
            this.iReplyMepID = v6.intValue();
        }
        BigInteger v7 = dec.deserializeInteger();
        if (null != v7) {
            this.iReplySrvType = v7.intValue();
        }
        BigInteger v8 = dec.deserializeInteger();
        if (null != v8) {
            this.iTtl = v8.intValue();
        }
        // Both nested structures decode into the instances created when the fields were
        // initialized, filling them in place instead of replacing them.
        oReplySrvFDN.deserialize(dec);
        result.deserialize(dec);
        // Closes the sequence using the number returned by deserializeSequence at the start of
        // this method.
        dec.finishedBy(seq_nr);
    }
}
