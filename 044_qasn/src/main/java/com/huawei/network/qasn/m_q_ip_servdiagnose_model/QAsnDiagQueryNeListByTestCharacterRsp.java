package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnDiagNeBaseInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnDiagQueryNeListByTestCharacterRsp : SEQUENCE
 * 按测试特性查询网元应答
 */
public class QAsnDiagQueryNeListByTestCharacterRsp implements FStruct
{
    /** 网元 */
    public QAsnDiagNeBaseInfoList lstDiagNeList = new QAsnDiagNeBaseInfoList();

    /** 返回结果 */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnDiagQueryNeListByTestCharacterRsp.
     */
    public QAsnDiagQueryNeListByTestCharacterRsp()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here must be passed to finishedBy after the last member is written.
        int seq_nr = enc.serializeSequence();
        lstDiagNeList.serialize(enc);
        oResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserializes this SEQUENCE structure, fields in declaration order.
     * @param dec the decoder stream
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads in the same order serialize writes, list then result; changing one method alone
        // breaks decoding.
        int seq_nr = dec.deserializeSequence();
        lstDiagNeList.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
