package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseKeyList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnDelY1564TestCaseHistoryRltRsp : SEQUENCE
 * 删除Y1564测试用例历史结果应答
 */
public class QAsnDelY1564TestCaseHistoryRltRsp implements FStruct
{
    /** 返回结果 */
    public QAsnSingleReturn oReturn = new QAsnSingleReturn();

    /** 删除成功的用例键 */
    public QAsnY1564TestCaseKeyList lstSucCaseKey = new QAsnY1564TestCaseKeyList();

    /**
     * constructor for QAsnDelY1564TestCaseHistoryRltRsp.
     */
    public QAsnDelY1564TestCaseHistoryRltRsp()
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
        // oReturn is written before lstSucCaseKey, and deserialize reads them back in the same
        // order.
        oReturn.serialize(enc);
        lstSucCaseKey.serialize(enc);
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
        // The read order must match serialize exactly, result first and keys second, or the fields
        // are misread.
        int seq_nr = dec.deserializeSequence();
        oReturn.deserialize(dec);
        // Only successfully deleted keys are carried; failed keys have no list here.
        lstSucCaseKey.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
