package com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Answer to an IF-to-ODU map query: result, then the map.
 */
public class AsnMwIFPortOduRsp implements FStruct
{
    /**
     * Both members start non-null, so a fresh instance can be encoded or decoded into without
     * setup.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public AsnMwIFPortOduList portOduList = new AsnMwIFPortOduList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.portOduList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Must follow the wire order: result, then the map.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.portOduList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
