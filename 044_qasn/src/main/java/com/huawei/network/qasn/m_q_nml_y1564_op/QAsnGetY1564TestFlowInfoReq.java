package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetY1564TestFlowInfoReq : SEQUENCE
 * 查询Y1564测试流信息请求
 */
public class QAsnGetY1564TestFlowInfoReq implements FStruct
{
    /** 网元ID */
    public QAsnNEIDList lstNEID = new QAsnNEIDList();

    /**
     * constructor for QAsnGetY1564TestFlowInfoReq.
     */
    public QAsnGetY1564TestFlowInfoReq()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The query is keyed by network element IDs, not by test case keys like the other Y1564
        // requests.
        int seq_nr = enc.serializeSequence();
        lstNEID.serialize(enc);
        // Closes the sequence with the number taken when it was opened.
        enc.finishedBy(seq_nr);
    }

    /**
     * deserializes this SEQUENCE structure, fields in declaration order.
     * @param dec the decoder stream
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields must be read in the order serialize writes them, so any new field goes into both
        // methods.
        int seq_nr = dec.deserializeSequence();
        lstNEID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
