package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamKeyResultList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnEnableTPOamDMRsp : SEQUENCE
 * 使能TP-OAM时延测量应答
 */
public class QAsnEnableTPOamDMRsp implements FStruct
{
    /** 各资源的结果 */
    public QAsnTPOamKeyResultList lstKeyResult = new QAsnTPOamKeyResultList();

    /** 返回结果 */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnEnableTPOamDMRsp.
     */
    public QAsnEnableTPOamDMRsp()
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
        // Both members are written unconditionally, so neither may be null; setting one to null
        // makes serialize throw NullPointerException.
        lstKeyResult.serialize(enc);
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
        // Reads into the existing member objects in the order serialize wrote them. Any reordering
        // or added field has to be made on both sides at once.
        lstKeyResult.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
