package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseOperRltList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnStartY1564TestCaseRsp : SEQUENCE
 * 启动/停止/删除Y1564测试用例应答
 */
public class QAsnStartY1564TestCaseRsp implements FStruct
{
    /** 返回结果 */
    public QAsnSingleReturn oReturn = new QAsnSingleReturn();

    /** 各用例操作结果 */
    public QAsnY1564TestCaseOperRltList lstCaseRlt = new QAsnY1564TestCaseOperRltList();

    /**
     * constructor for QAsnStartY1564TestCaseRsp.
     */
    public QAsnStartY1564TestCaseRsp()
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
        // The overall result comes before the per-case results. deserialize reads them in this
        // same order.
        oReturn.serialize(enc);
        lstCaseRlt.serialize(enc);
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
        // One entry per case the operation was applied to, read after oReturn.
        lstCaseRlt.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
