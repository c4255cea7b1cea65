package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnQueryTPOamServiceInfoRsp : SEQUENCE
 * 按LSR ID查询业务应答
 */
public class QAsnQueryTPOamServiceInfoRsp implements FStruct
{
    /** 业务资源 */
    public QAsnUniResID oResID = new QAsnUniResID();

    /** 返回结果 */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnQueryTPOamServiceInfoRsp.
     */
    public QAsnQueryTPOamServiceInfoRsp()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // This opens the SEQUENCE. The returned number is handed to finishedBy to close it after
        // both fields.
        int seq_nr = enc.serializeSequence();
        // The resource ID comes before the result on the wire. deserialize must keep the same
        // order, or the fields are read into the wrong members.
        oResID.serialize(enc);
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
        oResID.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
