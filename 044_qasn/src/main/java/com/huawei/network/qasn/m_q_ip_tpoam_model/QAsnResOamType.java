package com.huawei.network.qasn.m_q_ip_tpoam_model;


import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnResOamType : SEQUENCE
 * 资源的OAM类型
 */
public class QAsnResOamType implements FStruct
{
    /** 资源标识 */
    public QAsnTPOamResKey oResKey = new QAsnTPOamResKey();

    /** OAM类型 */
    public int iOamType;

    /**
     * constructor for QAsnResOamType.
     */
    public QAsnResOamType()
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
        oResKey.serialize(enc);
        // Widened to BigInteger for the encoder; deserialize narrows it back with intValue.
        enc.serializeInteger(BigInteger.valueOf(iOamType));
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
        oResKey.deserialize(dec);
        // A null integer leaves iOamType unchanged, 0 on a fresh instance. intValue keeps only the
        // low 32 bits, so larger values wrap.
        BigInteger v1 = dec.deserializeInteger();
        if (null != v1) {
            this.iOamType = v1.intValue();
        }
        dec.finishedBy(seq_nr);
    }
}
