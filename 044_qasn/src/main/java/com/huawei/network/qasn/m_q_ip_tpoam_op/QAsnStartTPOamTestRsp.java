package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnStartTPOamTestRsp : SEQUENCE
 * 启动TP-OAM测试应答
 */
public class QAsnStartTPOamTestRsp implements FStruct
{
    /** 返回结果 */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnStartTPOamTestRsp.
     */
    public QAsnStartTPOamTestRsp()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Opening and closing the SEQUENCE around the single result must stay symmetric with
        // deserialize.
        int seq_nr = enc.serializeSequence();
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
        // The marker from this call is the one finishedBy closes once the result has been decoded.
        int seq_nr = dec.deserializeSequence();
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
