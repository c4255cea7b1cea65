package com.huawei.nglct.webtrans.nce.dcnvlan.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Answer to a DCN enable query: overall result and the port states.
 */
public class AsnQueryDCNEnableRsp implements FStruct
{
    /**
     * Both fields are created up front so deserialize can fill them in place.
     */
    public QAsnSingleReturn errCode = new QAsnSingleReturn();

    public AsnNePortDCNEnableList nePortDCNEnableList = new AsnNePortDCNEnableList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.errCode.serialize(enc);
        this.nePortDCNEnableList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // errCode is read before the port list, the order serialize writes; changing one side
        // alone breaks decoding.
        int seq_nr = dec.deserializeSequence();
        this.errCode.deserialize(dec);
        this.nePortDCNEnableList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
