package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseDetailResultList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetY1564TestCaseDetailRltRsp : SEQUENCE
 * 查询Y1564测试用例详细结果应答
 */
public class QAsnGetY1564TestCaseDetailRltRsp implements FStruct
{
    /** 返回结果 */
    public QAsnSingleReturn oReturn = new QAsnSingleReturn();

    /** 详细结果 */
    public QAsnY1564TestCaseDetailResultList lstTestCaseResult = new QAsnY1564TestCaseDetailResultList();

    /**
     * constructor for QAsnGetY1564TestCaseDetailRltRsp.
     */
    public QAsnGetY1564TestCaseDetailRltRsp()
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
        // oReturn is written before lstTestCaseResult, and deserialize reads them back in the same
        // order.
        oReturn.serialize(enc);
        lstTestCaseResult.serialize(enc);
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
        // The read order must match serialize exactly, result first and detailed results second,
        // or the fields are misread.
        int seq_nr = dec.deserializeSequence();
        oReturn.deserialize(dec);
        lstTestCaseResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
