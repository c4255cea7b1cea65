package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request naming the NEs whose OTN start path information is asked for: a SEQUENCE of one NE ID list.
 */
public class QAsnGetOTNStartPathInfoReq implements FStruct {
    /**
     * No explicit constructor; the list starts as a fresh instance on each new object.
     */
    public QAsnNEIDList neIDList = new QAsnNEIDList();

    /**
     * A SEQUENCE holding only the NE ID list; deserialize mirrors this exactly.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
