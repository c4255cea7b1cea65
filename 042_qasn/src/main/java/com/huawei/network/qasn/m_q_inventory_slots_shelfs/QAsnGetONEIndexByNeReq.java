/*
 * Request that wraps one NE id list in a sequence: serialize and deserialize each open the
 * sequence, handle neList, and close it with the number returned on opening.
 */
package com.huawei.network.qasn.m_q_inventory_slots_shelfs;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Query of the ONE (optical NE) index of each NE in neList.
 * <p>
 * QAsnGetONEIndexByNeReq ::= SEQUENCE { neList QAsnNEIDList }
 */
public class QAsnGetONEIndexByNeReq implements FStruct
{
    public QAsnNEIDList neList = new QAsnNEIDList();

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The text comes from neList's own toString, so its format follows that class.
     */
    public String toString()
    {
        return "QAsnGetONEIndexByNeReq{neList=" + neList + "}";
    }
}
