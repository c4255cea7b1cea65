package com.huawei.network.qasn.m_q_ip_section_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_section_model.QAsnSectionInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnQuerySectionInfoRsp : SEQUENCE
 * 查询段层信息应答
 */
public class QAsnQuerySectionInfoRsp implements FStruct
{
    /** 段层信息 */
    public QAsnSectionInfoList lstSectionInfo = new QAsnSectionInfoList();

    /** 返回结果 */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnQuerySectionInfoRsp.
     */
    public QAsnQuerySectionInfoRsp()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The list is written before the result; deserialize must read in the same order or the
        // fields get the wrong data.
        int seq_nr = enc.serializeSequence();
        lstSectionInfo.serialize(enc);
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
        // Reads lstSectionInfo then oResult into the existing instances, mirroring serialize.
        int seq_nr = dec.deserializeSequence();
        lstSectionInfo.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
