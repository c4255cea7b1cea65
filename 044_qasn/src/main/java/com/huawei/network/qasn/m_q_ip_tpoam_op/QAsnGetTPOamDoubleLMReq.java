package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndexList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetTPOamDoubleLMReq : SEQUENCE
 * 查询双端丢包测量请求
 */
public class QAsnGetTPOamDoubleLMReq implements FStruct
{
    /** MEG索引 */
    public QAsnTPOamMegIndexList indexList = new QAsnTPOamMegIndexList();

    /**
     * constructor for QAsnGetTPOamDoubleLMReq.
     */
    public QAsnGetTPOamDoubleLMReq()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // A request with a single member still needs its own SEQUENCE wrapper, opened here and
        // closed by finishedBy with this seq_nr.
        int seq_nr = enc.serializeSequence();
        indexList.serialize(enc);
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
        // indexList must not be null; it is decoded in place into the object created at
        // construction.
        indexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
