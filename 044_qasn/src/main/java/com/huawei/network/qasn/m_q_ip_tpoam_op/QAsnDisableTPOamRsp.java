package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKeyList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnDisableTPOamRsp : SEQUENCE
 * 去使能TP-OAM应答
 */
public class QAsnDisableTPOamRsp implements FStruct
{
    /** 去使能的资源 */
    public QAsnTPOamResKeyList lstKeyResult = new QAsnTPOamResKeyList();

    /** 返回结果 */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnDisableTPOamRsp.
     */
    public QAsnDisableTPOamRsp()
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
        // Element order is part of the wire format. The resource key list goes first and the error
        // result last, and deserialize reads them back in that same order.
        lstKeyResult.serialize(enc);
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
        // Open the SEQUENCE before reading any field; seq_nr ties this opening to the finishedBy
        // call at the end.
        int seq_nr = dec.deserializeSequence();
        lstKeyResult.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
