package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3MepList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnDeleteL2L3MepReq : SEQUENCE
 * 删除L2L3 MEP请求
 */
public class QAsnDeleteL2L3MepReq implements FStruct
{
    /** MEP */
    public QAsnL2L3MepList lstMep = new QAsnL2L3MepList();

    /** 尽力而为 (OPTIONAL) */
    public Integer poBestEffort;

    /**
     * constructor for QAsnDeleteL2L3MepReq.
     */
    public QAsnDeleteL2L3MepReq()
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
        lstMep.serialize(enc);
        // poBestEffort is omitted entirely when null; otherwise it carries the same implicit tag
        // the decoder checks for.
        if (null != poBestEffort) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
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
        lstMep.deserialize(dec);
        // Reads only if the decoder does not report the tagged element as absent; otherwise
        // poBestEffort keeps its prior value, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger v1 = dec.deserializeInteger();
            // A null decoded integer becomes 0, not null.
            poBestEffort = null == v1 ? Integer.valueOf(0) : Integer.valueOf(v1.intValue());
        }
        dec.finishedBy(seq_nr);
    }
}
