package com.huawei.nglct.webtrans.nce.dcnvlan.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * NCE query of the DCN enable state of the NE ports listed.
 */
public class AsnQueryDCNEnableReq implements FStruct
{
    /**
     * The list is created up front so deserialize can fill it in place.
     */
    public AsnNePortTypeList nePortTypeList = new AsnNePortTypeList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.nePortTypeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // The single list field must be read exactly as serialize wrote it.
        int seq_nr = dec.deserializeSequence();
        this.nePortTypeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
