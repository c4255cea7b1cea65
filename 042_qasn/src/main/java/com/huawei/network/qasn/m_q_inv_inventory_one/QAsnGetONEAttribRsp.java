/*
 * Converts a reply made of an optional error result and a list of attribute entries to and from an
 * encoded SEQUENCE. The optional part goes first, under an implicit tag, and the list always
 * follows it.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询ONE属性应答: result is optional (implicit tag [2,0], null when left out); oneAttribList is always sent.
 */
public class QAsnGetONEAttribRsp implements FStruct {
    public QAsnErrInfoReturn result = null;  // Optional (Tag: Implicit-2-0)

    public QAsnONEInfoList oneAttribList = new QAsnONEInfoList();

    public QAsnGetONEAttribRsp() {
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (result != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            result.serialize(enc);
        }
        oneAttribList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // When the tagged field is missing, result keeps its present value (null on a new object),
        // and decoding moves straight to the list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            result = new QAsnErrInfoReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            result.deserialize(dec);
        }
        oneAttribList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
