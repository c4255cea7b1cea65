package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetTPOamTestResultReq : SEQUENCE
 * 查询TP-OAM测试结果请求
 */
public class QAsnGetTPOamTestResultReq implements FStruct
{
    /** 查询的TP-OAM */
    public QAsnTPOamInfoList lstTPOamInfo = new QAsnTPOamInfoList();

    /**
     * constructor for QAsnGetTPOamTestResultReq.
     */
    public QAsnGetTPOamTestResultReq()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Opens the single-member SEQUENCE that carries the TP-OAM entries whose test results are
        // requested; seq_nr closes it below.
        int seq_nr = enc.serializeSequence();
        lstTPOamInfo.serialize(enc);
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
        // Decoded in place into the list created by the constructor, mirroring serialize.
        lstTPOamInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
