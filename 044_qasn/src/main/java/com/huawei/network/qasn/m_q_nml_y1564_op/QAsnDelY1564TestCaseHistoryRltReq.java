package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseKeyList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnDelY1564TestCaseHistoryRltReq : SEQUENCE
 * 删除Y1564测试用例历史结果请求
 */
public class QAsnDelY1564TestCaseHistoryRltReq implements FStruct
{
    /** 测试用例键 */
    public QAsnY1564TestCaseKeyList lstTestCaseKey = new QAsnY1564TestCaseKeyList();

    /**
     * constructor for QAsnDelY1564TestCaseHistoryRltReq.
     */
    public QAsnDelY1564TestCaseHistoryRltReq()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned by serializeSequence is handed back to finishedBy, pairing the
        // opening and closing of this sequence.
        int seq_nr = enc.serializeSequence();
        lstTestCaseKey.serialize(enc);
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
        // methods at the same place.
        int seq_nr = dec.deserializeSequence();
        lstTestCaseKey.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
