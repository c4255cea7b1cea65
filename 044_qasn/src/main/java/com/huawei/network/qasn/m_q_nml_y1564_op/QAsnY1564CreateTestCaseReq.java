package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnY1564CreateTestCaseReq : SEQUENCE
 * 创建/修改Y1564测试用例请求
 */
public class QAsnY1564CreateTestCaseReq implements FStruct
{
    /** 测试用例 */
    public QAsnY1564TestCaseList lstCase = new QAsnY1564TestCaseList();

    /**
     * constructor for QAsnY1564CreateTestCaseReq.
     */
    public QAsnY1564CreateTestCaseReq()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Create and modify share this message. The case list is its only member.
        int seq_nr = enc.serializeSequence();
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
        // Read into the list created with the object.
        lstCase.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
