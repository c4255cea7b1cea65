package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOAMStandardInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetNESupportOAMStandardRsp : SEQUENCE
 * 查询网元支持的OAM标准应答
 */
public class QAsnGetNESupportOAMStandardRsp implements FStruct
{
    /** 网元支持的OAM标准 */
    public QAsnNEOAMStandardInfoList neSuppotOAMStandardList = new QAsnNEOAMStandardInfoList();

    /** 返回结果 */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnGetNESupportOAMStandardRsp.
     */
    public QAsnGetNESupportOAMStandardRsp()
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
        // The standards list is written before the result, matching the field declaration order;
        // keep both in step with deserialize.
        neSuppotOAMStandardList.serialize(enc);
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
        // If an FStruException stops decoding partway, members not yet reached keep their
        // default-constructed values.
        int seq_nr = dec.deserializeSequence();
        neSuppotOAMStandardList.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
