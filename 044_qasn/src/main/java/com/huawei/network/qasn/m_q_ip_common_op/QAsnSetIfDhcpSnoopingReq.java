/*
 * Request whose only content is a QAsnIfDhcpSnoopingAttrList, sent as an fstru sequence of that
 * single member. It uses the same list type as the port-level read response. Decoding fills the
 * existing dhcpAttrList object, which must therefore be non-null.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnIfDhcpSnoopingAttrList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request setting the DHCP snooping settings of the listed ports.
 */
public class QAsnSetIfDhcpSnoopingReq implements FStruct
{
    public QAsnIfDhcpSnoopingAttrList dhcpAttrList = new QAsnIfDhcpSnoopingAttrList();

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        dhcpAttrList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        dhcpAttrList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
