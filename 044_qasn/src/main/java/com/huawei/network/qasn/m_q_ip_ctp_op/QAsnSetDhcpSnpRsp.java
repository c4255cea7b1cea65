/*
 * Set reply made of an error result followed by the snooping-entry list. Both fields are created
 * eagerly, so a freshly built reply still encodes an empty result and an empty list.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnpList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnSetDhcpSnpReq: the result, then the entries that were applied.
 */
public class QAsnSetDhcpSnpRsp implements FStruct
{
    public QAsnErrInfoReturn oresult = new QAsnErrInfoReturn();
    public QAsnDhcpSnpList lstDhcpSnp = new QAsnDhcpSnpList();

    /**
     * The result goes first and the list second, mirroring deserialize; changing the order on one
     * side only breaks the round trip.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oresult.serialize(enc);
        lstDhcpSnp.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oresult.deserialize(dec);
        lstDhcpSnp.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
