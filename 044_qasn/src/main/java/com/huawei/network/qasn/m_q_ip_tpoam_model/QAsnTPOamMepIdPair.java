package com.huawei.network.qasn.m_q_ip_tpoam_model;


import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnTPOamMepIdPair : SEQUENCE
 * 网元与分配的MEP ID
 */
public class QAsnTPOamMepIdPair implements FStruct
{
    /** 网元ID */
    public int neID;

    /** MEP ID */
    public int iMepID;

    /**
     * constructor for QAsnTPOamMepIdPair.
     */
    public QAsnTPOamMepIdPair()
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
        // neID then iMepID; deserialize must read in this same order.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(iMepID));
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
        // A null integer leaves the field unchanged, 0 on a fresh instance. intValue keeps only
        // the low 32 bits, so a decoded 2^32 + 5 becomes 5.
        BigInteger v0 = dec.deserializeInteger();
        if (null != v0) {
            this.neID = v0.intValue();
        }
        BigInteger v1 = dec.deserializeInteger();
        if (null != v1) {
            this.iMepID = v1.intValue();
        }
        dec.finishedBy(seq_nr);
    }
}
