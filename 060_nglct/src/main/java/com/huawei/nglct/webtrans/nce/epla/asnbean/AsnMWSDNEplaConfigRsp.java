package com.huawei.nglct.webtrans.nce.epla.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Answer to an EPLA configuration: overall result and the NE errors.
 */
public class AsnMWSDNEplaConfigRsp implements FStruct
{
    public QAsnSingleReturn errCode = new QAsnSingleReturn();

    public AsnMWSDNErrorList mwSDNEplaErrorList = new AsnMWSDNErrorList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.errCode.serialize(enc);
        this.mwSDNEplaErrorList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in the same order serialize wrote: errCode first, then the error list. Swapping the
     * two calls here or in serialize makes each field decode the other's bytes.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.errCode.deserialize(dec);
        this.mwSDNEplaErrorList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
