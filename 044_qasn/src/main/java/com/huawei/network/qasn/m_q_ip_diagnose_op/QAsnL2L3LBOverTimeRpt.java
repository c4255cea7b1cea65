package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBase;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnL2L3LBOverTimeRpt : SEQUENCE
 * L2L3 LB测试超时上报
 */
public class QAsnL2L3LBOverTimeRpt implements FStruct
{
    /** 会话ID */
    public byte[] sessionID = new byte[0];

    /** 测试 */
    public QAsnL2L3TestBase mepTest = new QAsnL2L3TestBase();

    /** 序号 */
    public int serial;

    /**
     * constructor for QAsnL2L3LBOverTimeRpt.
     */
    public QAsnL2L3LBOverTimeRpt()
    {
    }

    /**
     * serializes this SEQUENCE structure, fields in declaration order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Order is session ID, test, then serial. deserialize must consume the same order, or
        // every later field is read from the wrong position.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sessionID);
        mepTest.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(serial));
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
        mepTest.deserialize(dec);
        // If the decoder yields null, serial keeps its previous value (0 on a new instance) and no
        // error is raised.
        BigInteger v2 = dec.deserializeInteger();
        if (null != v2) {
            this.serial = v2.intValue();
        }
        dec.finishedBy(seq_nr);
    }
}
