package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLMStatistic;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetTPOamLMResultRsp : SEQUENCE
 * 查询TP-OAM丢包测量结果应答
 */
public class QAsnGetTPOamLMResultRsp implements FStruct
{
    /** 测试的OAM */
    public QAsnTPOamInfo oamInfo = new QAsnTPOamInfo();

    /** 丢包统计 */
    public QAsnTPOamLMStatistic statistic = new QAsnTPOamLMStatistic();

    /** 返回结果 */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnGetTPOamLMResultRsp.
     */
    public QAsnGetTPOamLMResultRsp()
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
        // This is the same layout as the delay-measurement result response, but with a loss
        // statistic in the middle. The three members must stay in this order on both sides.
        oamInfo.serialize(enc);
        statistic.serialize(enc);
        oResult.serialize(enc);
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
        // Each member decodes into its pre-built instance. A member set to null beforehand throws
        // NullPointerException here instead of being recreated.
        oamInfo.deserialize(dec);
        statistic.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
