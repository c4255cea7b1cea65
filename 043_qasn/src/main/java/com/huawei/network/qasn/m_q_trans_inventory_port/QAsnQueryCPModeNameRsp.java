/*
 * Encodes a reply as one fstru SEQUENCE holding a QAsnSingleReturn result followed by a
 * QAsnNVSList. Both members are created up front, so deserialize fills them in place in the order
 * serialize writes them, then closes the group with the number from deserializeSequence.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply with a result and a list of name/value pairs: a SEQUENCE of the result, then the list.
 */
public class QAsnQueryCPModeNameRsp implements FStruct {
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnNVSList modelList = new QAsnNVSList();

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        modelList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        modelList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
