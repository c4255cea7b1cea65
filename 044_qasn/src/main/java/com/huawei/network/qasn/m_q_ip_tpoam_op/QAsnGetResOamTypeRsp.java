package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnResOamTypeList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetResOamTypeRsp : SEQUENCE
 * 查询资源OAM类型应答
 */
public class QAsnGetResOamTypeRsp implements FStruct
{
    /** 资源OAM类型 */
    public QAsnResOamTypeList lstResOamType = new QAsnResOamTypeList();

    /** 返回结果 */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnGetResOamTypeRsp.
     */
    public QAsnGetResOamTypeRsp()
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
        // lstResOamType comes first and oResult second, the same layout the other responses here
        // use, with the error result always last.
        lstResOamType.serialize(enc);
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
        // Must mirror serialize exactly. The decoder has no field names to match on, only the
        // order of elements.
        lstResOamType.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
