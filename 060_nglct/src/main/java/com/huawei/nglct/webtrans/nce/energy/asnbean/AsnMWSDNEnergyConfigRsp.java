package com.huawei.nglct.webtrans.nce.energy.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNErrorList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Answer to an energy saving configuration: overall result and the NE errors.
 */
public class AsnMWSDNEnergyConfigRsp implements FStruct
{
    /**
     * Both fields are created up front so deserialize can fill them in place.
     */
    public QAsnSingleReturn errCode = new QAsnSingleReturn();

    public AsnMWSDNErrorList mwSDNEnergyErrorList = new AsnMWSDNErrorList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.errCode.serialize(enc);
        this.mwSDNEnergyErrorList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // errCode comes before the error list, as serialize writes them; both methods must change
        // together.
        int seq_nr = dec.deserializeSequence();
        this.errCode.deserialize(dec);
        this.mwSDNEnergyErrorList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
