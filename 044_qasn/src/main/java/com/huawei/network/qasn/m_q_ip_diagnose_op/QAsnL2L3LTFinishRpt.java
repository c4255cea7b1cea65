package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBase;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnL2L3LTFinishRpt : SEQUENCE
 * L2L3 LT测试结束上报
 */
public class QAsnL2L3LTFinishRpt implements FStruct
{
    /** 会话ID */
    public byte[] sessionID = new byte[0];

    /** 测试 */
    public QAsnL2L3TestBase mepTest = new QAsnL2L3TestBase();

    /**
     * constructor for QAsnL2L3LTFinishRpt.
     */
    public QAsnL2L3LTFinishRpt()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Carries only the session ID and the test. The order here must match deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sessionID);
        mepTest.serialize(enc);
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
        this.sessionID = dec.deserializeOctetString();
        // mepTest is decoded into its existing object rather than replaced by a new one.
        mepTest.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
