package com.huawei.nglct.webtrans.nce.pcepauth.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * NCE request to set the PCEP authentication of NEs, one item per NE.
 */
public class AsnMwSDNPcepAuthConfigReq implements FStruct
{
    public AsnMwSDNPcepAuthConfigReqList authInfoList = new AsnMwSDNPcepAuthConfigReqList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The outer sequence is written even though there is only one field, so the wire form is a
        // sequence that wraps the list's own encoding.
        int seq_nr = enc.serializeSequence();
        this.authInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.authInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
