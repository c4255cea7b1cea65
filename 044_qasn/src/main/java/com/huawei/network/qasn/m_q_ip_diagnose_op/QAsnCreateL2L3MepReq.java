package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3MepList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnCreateL2L3MepReq : SEQUENCE
 * 创建L2L3 MEP请求
 */
public class QAsnCreateL2L3MepReq implements FStruct
{
    /** MEP */
    public QAsnL2L3MepList lstMep = new QAsnL2L3MepList();

    /** 1：自动分配MEP ID */
    public int autoAgn;

    /** 尽力而为 (OPTIONAL) */
    public Integer poBestEffort;

    /**
     * constructor for QAsnCreateL2L3MepReq.
     */
    public QAsnCreateL2L3MepReq()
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
        enc.serializeInteger(BigInteger.valueOf(autoAgn));
        // A null poBestEffort is left off the wire; a set value is written under the implicit tag
        // built here.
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
        BigInteger v1 = dec.deserializeInteger();
        // A null decode leaves autoAgn unchanged.
        if (null != v1) {
            this.autoAgn = v1.intValue();
        }
        // Reads only when the decoder does not report the tagged element as absent; otherwise
        // poBestEffort keeps its previous value, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger v2 = dec.deserializeInteger();
            // A null decoded integer becomes 0, so a present field never reads back as null.
            poBestEffort = null == v2 ? Integer.valueOf(0) : Integer.valueOf(v2.intValue());
        }
        dec.finishedBy(seq_nr);
    }
}
