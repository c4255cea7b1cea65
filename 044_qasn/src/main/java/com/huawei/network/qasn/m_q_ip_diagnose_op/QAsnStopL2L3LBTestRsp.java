package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBaseList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnStopL2L3LBTestRsp : SEQUENCE
 * 停止L2L3 LB测试应答
 */
public class QAsnStopL2L3LBTestRsp implements FStruct
{
    /** 测试 */
    public QAsnL2L3TestBaseList lstTest = new QAsnL2L3TestBaseList();

    /** 返回结果 */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * constructor for QAsnStopL2L3LBTestRsp.
     */
    public QAsnStopL2L3LBTestRsp()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The stop response carries the base test list, not the LB-specific list used by the start
        // response. List comes first, then result, and deserialize mirrors this.
        int seq_nr = enc.serializeSequence();
        lstTest.serialize(enc);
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
        // Both members are decoded into their existing instances.
        int seq_nr = dec.deserializeSequence();
        lstTest.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
