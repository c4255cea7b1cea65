package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnDoubleLMParamList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnSetTPOamDoubleLMReq : SEQUENCE
 * 设置双端丢包测量请求
 */
public class QAsnSetTPOamDoubleLMReq implements FStruct
{
    /** 双端丢包参数 */
    public QAsnDoubleLMParamList oParamList = new QAsnDoubleLMParamList();

    /**
     * constructor for QAsnSetTPOamDoubleLMReq.
     */
    public QAsnSetTPOamDoubleLMReq()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The single parameter list still gets its own SEQUENCE wrapper, so the bytes differ from
        // writing the list alone.
        int seq_nr = enc.serializeSequence();
        oParamList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserializes this SEQUENCE structure, fields in declaration order.
     * @param dec the decoder stream
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // This reads the wrapper that serialize opened. The marker must reach finishedBy only
        // after the list has been read.
        int seq_nr = dec.deserializeSequence();
        oParamList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
