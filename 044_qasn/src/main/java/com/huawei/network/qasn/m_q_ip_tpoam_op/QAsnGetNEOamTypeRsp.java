package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOamTypeList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetNEOamTypeRsp : SEQUENCE
 * 查询网元OAM类型应答
 */
public class QAsnGetNEOamTypeRsp implements FStruct
{
    /** 网元OAM类型 */
    public QAsnNEOamTypeList neTypeList = new QAsnNEOamTypeList();

    /** 返回结果 */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnGetNEOamTypeRsp.
     */
    public QAsnGetNEOamTypeRsp()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Opens the enclosing SEQUENCE. The returned seq_nr must reach finishedBy below, which
        // closes it after neTypeList and oResult.
        int seq_nr = enc.serializeSequence();
        neTypeList.serialize(enc);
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
        // neTypeList precedes oResult on the wire, as in serialize; decoding them in another order
        // would misread the stream.
        neTypeList.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
