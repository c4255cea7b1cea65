package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMepIdPairList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAutoMepIDRsp : SEQUENCE
 * 自动分配MEP ID应答
 */
public class QAsnAutoMepIDRsp implements FStruct
{
    /** 网元与MEP ID */
    public QAsnTPOamMepIdPairList lstIDPair = new QAsnTPOamMepIdPairList();

    /** 返回结果 */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnAutoMepIDRsp.
     */
    public QAsnAutoMepIDRsp()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // List before result; deserialize reads in the same order, so reordering one without the
        // other misaligns the stream.
        int seq_nr = enc.serializeSequence();
        lstIDPair.serialize(enc);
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
        // Decoding appends to lstIDPair, so reusing an instance keeps pairs from earlier decodes.
        lstIDPair.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
