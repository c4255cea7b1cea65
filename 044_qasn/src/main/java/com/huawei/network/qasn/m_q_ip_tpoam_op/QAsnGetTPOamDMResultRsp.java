package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamDMStatistic;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetTPOamDMResultRsp : SEQUENCE
 * 查询TP-OAM时延测量结果应答
 */
public class QAsnGetTPOamDMResultRsp implements FStruct
{
    /** 测试的OAM */
    public QAsnTPOamInfo oamInfo = new QAsnTPOamInfo();

    /** 时延统计 */
    public QAsnTPOamDMStatistic statistic = new QAsnTPOamDMStatistic();

    /** 返回结果 */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnGetTPOamDMResultRsp.
     */
    public QAsnGetTPOamDMResultRsp()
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
        // Three members go in fixed order: the OAM under test, its delay statistic, then the
        // result. The statistic is written even when the result reports an error, since nothing
        // here checks the result.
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
        // oResult is decoded last, so a caller cannot inspect it before the statistic has been
        // parsed.
        oamInfo.deserialize(dec);
        statistic.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
