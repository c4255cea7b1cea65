package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3MepList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnCreateL2L3MepRsp : SEQUENCE
 * 创建L2L3 MEP应答
 */
public class QAsnCreateL2L3MepRsp implements FStruct
{
    /** MEP */
    public QAsnL2L3MepList lstMep = new QAsnL2L3MepList();

    /** 返回结果 */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnCreateL2L3MepRsp.
     */
    public QAsnCreateL2L3MepRsp()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // lstMep is written before result, and deserialize reads them in the same order; the two
        // methods must change together.
        int seq_nr = enc.serializeSequence();
        lstMep.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserializes this SEQUENCE structure, fields in declaration order.
     * @param dec the decoder stream
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Decodes into the existing member objects, so neither may be null before this call.
        int seq_nr = dec.deserializeSequence();
        lstMep.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
