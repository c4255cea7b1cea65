/*
 * Request carrying one QAsnUniResIDList of port indexes, encoded as an fstru sequence whose single
 * member is that list. deserialize decodes into the existing portIndexList, so the field must stay
 * non-null in both directions.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request reading the DHCP snooping settings of the listed ports.
 */
public class QAsnGetIfDhcpSnoopingReq implements FStruct
{
    public QAsnUniResIDList portIndexList = new QAsnUniResIDList();

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        portIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
