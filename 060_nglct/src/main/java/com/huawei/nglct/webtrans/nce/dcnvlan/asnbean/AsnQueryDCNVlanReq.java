package com.huawei.nglct.webtrans.nce.dcnvlan.asnbean;

import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnNEIDList;
import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * NCE query of the DCN VLAN of the NEs listed.
 */
public class AsnQueryDCNVlanReq implements FStruct
{
    /**
     * The list is created up front so deserialize can fill it in place.
     */
    public AsnNEIDList neId = new AsnNEIDList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.neId.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // The NE list is read as the only field, matching serialize.
        int seq_nr = dec.deserializeSequence();
        this.neId.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
