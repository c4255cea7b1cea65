package com.huawei.nglct.webtrans.nce.energy.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * NCE request to query an energy saving group of an NE.
 */
public class AsnMWSDNEnergyQueryReq implements FStruct
{
    /**
     * neID, groupID and groupType lead here in the same order as in the config request.
     */
    public int neID;

    public int groupID;

    public int groupType;

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.groupID);
        enc.serializeInteger(this.groupType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The read order must mirror serialize. intValue keeps only the low 32 bits of each
        // integer.
        this.neID = dec.deserializeInteger().intValue();
        this.groupID = dec.deserializeInteger().intValue();
        this.groupType = dec.deserializeInteger().intValue();
        dec.finishedBy(seq_nr);
    }
}
