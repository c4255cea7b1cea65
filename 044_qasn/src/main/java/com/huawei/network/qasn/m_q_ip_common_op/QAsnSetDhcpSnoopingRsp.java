/*
 * Response written as an fstru sequence of a QAsnErrInfoReturn, then a QAsnNEDhcpSnoopingAttrList,
 * the same list type the matching request carries. serialize and deserialize use one fixed member
 * order, so both must change together. Neither field is checked for null; each is decoded into the
 * object already held.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnNEDhcpSnoopingAttrList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnSetDhcpSnoopingReq: the result, then the settings of the request.
 */
public class QAsnSetDhcpSnoopingRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnNEDhcpSnoopingAttrList reDhcpAttrList = new QAsnNEDhcpSnoopingAttrList();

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
