package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetTPOamOperatorIDReq : SEQUENCE
 * 查询运营商ID请求
 */
public class QAsnGetTPOamOperatorIDReq implements FStruct
{
    /** 网元ID */
    public QAsnNEIDList neIDList = new QAsnNEIDList();

    /**
     * constructor for QAsnGetTPOamOperatorIDReq.
     */
    public QAsnGetTPOamOperatorIDReq()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Even with only the NE ID list as content, the list is nested inside this SEQUENCE, so
        // the matching finishedBy must follow it.
        int seq_nr = enc.serializeSequence();
        neIDList.serialize(enc);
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
        // neIDList is filled in place and is the only element between the opening and closing of
        // the SEQUENCE.
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
