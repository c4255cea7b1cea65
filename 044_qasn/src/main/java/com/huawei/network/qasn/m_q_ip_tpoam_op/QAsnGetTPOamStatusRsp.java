package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetTPOamStatusRsp : SEQUENCE
 * 查询TP-OAM状态应答
 */
public class QAsnGetTPOamStatusRsp implements FStruct
{
    /** TP-OAM状态 */
    public QAsnTPOamInfoList lstTPOamInfo = new QAsnTPOamInfoList();

    /** 返回结果 */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnGetTPOamStatusRsp.
     */
    public QAsnGetTPOamStatusRsp()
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
        // Unlike the request, the response appends result after the list; the two layouts differ
        // only by that trailing element.
        lstTPOamInfo.serialize(enc);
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
        // The list is read first and then result. The order must match serialize, or elements are
        // decoded into the wrong members.
        lstTPOamInfo.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
