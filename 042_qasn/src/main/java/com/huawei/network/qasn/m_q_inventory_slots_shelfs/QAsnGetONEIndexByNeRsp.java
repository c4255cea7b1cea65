/*
 * Response encoded as one sequence: the error-info result first, then the ONE index list, closed
 * by finishedBy with the number the sequence call returned. serialize writes the same two fields
 * in the same order.
 */
package com.huawei.network.qasn.m_q_inventory_slots_shelfs;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.inventory_ne.QAsnOneIndexList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnGetONEIndexByNeReq: the result, then the ONE index of each NE found.
 * <p>
 * QAsnGetONEIndexByNeRsp ::= SEQUENCE { result QAsnErrInfoReturn, oneList QAsnOneIndexList }
 */
public class QAsnGetONEIndexByNeRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnOneIndexList oneList = new QAsnOneIndexList();

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        oneList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // The list is emptied before decoding, so after a decode it holds only the entries just
        // read, even when this object is reused.
        oneList.clear();
        oneList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public String toString()
    {
        return "QAsnGetONEIndexByNeRsp{result=" + result + ", oneList=" + oneList + "}";
    }
}
