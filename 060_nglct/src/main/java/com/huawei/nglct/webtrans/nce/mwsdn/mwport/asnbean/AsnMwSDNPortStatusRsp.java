package com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Answer to a port status query: result and the port states.
 */
public class AsnMwSDNPortStatusRsp implements FStruct
{
    /**
     * Both members start non-null, so a fresh instance can be encoded or decoded into directly.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public AsnMwSDNPortStatusList portStatusList = new AsnMwSDNPortStatusList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.portStatusList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills the existing instances in wire order. Any other order misreads the stream.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.portStatusList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
