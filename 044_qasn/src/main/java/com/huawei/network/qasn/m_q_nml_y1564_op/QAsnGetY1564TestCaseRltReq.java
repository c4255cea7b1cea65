package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetY1564TestCaseRltReq : SEQUENCE
 * 查询Y1564测试用例结果请求
 */
public class QAsnGetY1564TestCaseRltReq implements FStruct
{
    /** 测试用例键 */
    public QAsnUniResIDList lstCaseKey = new QAsnUniResIDList();

    /**
     * constructor for QAsnGetY1564TestCaseRltReq.
     */
    public QAsnGetY1564TestCaseRltReq()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Unlike the detail and history requests, this one carries resource ID keys rather than
        // Y1564 case keys.
        int seq_nr = enc.serializeSequence();
        lstCaseKey.serialize(enc);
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
        lstCaseKey.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
