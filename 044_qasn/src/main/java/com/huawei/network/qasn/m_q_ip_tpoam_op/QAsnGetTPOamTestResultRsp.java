package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamTestStaticList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetTPOamTestResultRsp : SEQUENCE
 * 查询TP-OAM测试结果应答
 */
public class QAsnGetTPOamTestResultRsp implements FStruct
{
    /** 测试统计 */
    public QAsnTPOamTestStaticList lstTestStaticList = new QAsnTPOamTestStaticList();

    /** 返回结果 */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnGetTPOamTestResultRsp.
     */
    public QAsnGetTPOamTestResultRsp()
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
        // The statistic list is written before oResult. These two calls must not be reordered
        // unless deserialize changes the same way.
        lstTestStaticList.serialize(enc);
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
        // Both members are decoded into existing objects in serialize order. An FStruException
        // from the list leaves oResult undecoded.
        lstTestStaticList.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
