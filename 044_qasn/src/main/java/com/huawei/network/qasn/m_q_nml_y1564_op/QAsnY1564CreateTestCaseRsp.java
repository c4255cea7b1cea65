package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnY1564CreateTestCaseRsp : SEQUENCE
 * 创建/修改Y1564测试用例应答
 */
public class QAsnY1564CreateTestCaseRsp implements FStruct
{
    /** 返回结果 */
    public QAsnSingleReturn oReturn = new QAsnSingleReturn();

    /** 测试用例 */
    public QAsnY1564TestCaseList lstCase = new QAsnY1564TestCaseList();

    /**
     * constructor for QAsnY1564CreateTestCaseRsp.
     */
    public QAsnY1564CreateTestCaseRsp()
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
        // The result precedes the case list, mirroring deserialize.
        oReturn.serialize(enc);
        lstCase.serialize(enc);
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
        // The cases come back in the reply after the result.
        lstCase.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
