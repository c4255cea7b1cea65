package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnDoubleLMParamList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetTPOamDoubleLMRsp : SEQUENCE
 * 查询双端丢包测量应答
 */
public class QAsnGetTPOamDoubleLMRsp implements FStruct
{
    /** 双端丢包参数 */
    public QAsnDoubleLMParamList oParamList = new QAsnDoubleLMParamList();

    /** 返回结果 */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnGetTPOamDoubleLMRsp.
     */
    public QAsnGetTPOamDoubleLMRsp()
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
        // oParamList is written before oResult, and deserialize depends on this exact order.
        oParamList.serialize(enc);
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
        // Decoded values land in the existing oParamList and oResult objects, so references a
        // caller held before decoding see the new contents.
        oParamList.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
