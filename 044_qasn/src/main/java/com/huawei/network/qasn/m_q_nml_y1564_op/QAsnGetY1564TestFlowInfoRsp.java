package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564FlowList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetY1564TestFlowInfoRsp : SEQUENCE
 * 查询Y1564测试流信息应答
 */
public class QAsnGetY1564TestFlowInfoRsp implements FStruct
{
    /** 返回结果 */
    public QAsnSingleReturn oReturn = new QAsnSingleReturn();

    /** 测试流 */
    public QAsnY1564FlowList lstTestFlow = new QAsnY1564FlowList();

    /**
     * constructor for QAsnGetY1564TestFlowInfoRsp.
     */
    public QAsnGetY1564TestFlowInfoRsp()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The result is written before the flow list. deserialize must read the fields in this
        // same order, so reordering one side alone breaks decoding.
        int seq_nr = enc.serializeSequence();
        oReturn.serialize(enc);
        lstTestFlow.serialize(enc);
        // Closes the sequence opened under seq_nr, after both members.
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
        oReturn.deserialize(dec);
        lstTestFlow.deserialize(dec);
        // The returned value is not used here.
        dec.finishedBy(seq_nr);
    }
}
