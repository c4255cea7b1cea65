/*
 * Response encoded as an fstru sequence of a QAsnErrInfoReturn followed by a
 * QAsnIfDhcpSnoopingAttrList. deserialize reads the members in that same order, so reordering the
 * calls in either method breaks the wire format for the other side. Both fields are decoded into
 * the existing objects and must not be null.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIfDhcpSnoopingAttrList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnGetIfDhcpSnoopingReq: the result, then the settings per port.
 */
public class QAsnGetIfDhcpSnoopingRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnIfDhcpSnoopingAttrList reDhcpAttrList = new QAsnIfDhcpSnoopingAttrList();

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        reDhcpAttrList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        reDhcpAttrList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
