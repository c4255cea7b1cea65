/*
 * Relay query reply holding an error result and a list of SAPs, encoded as a two-component
 * SEQUENCE. Both fields are created eagerly, so a freshly built reply encodes an empty result and
 * an empty list.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnQueryDhcpRelayReq: the result, then one SAP with its DHCP relay per port.
 */
public class QAsnQueryDhcpRelayRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnSAPList dhcpRelayInfoList = new QAsnSAPList();

    /**
     * Writes the result and then the SAP list inside one SEQUENCE; deserialize must read them in
     * this same order, or each field gets the other's data.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        dhcpRelayInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dhcpRelayInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
