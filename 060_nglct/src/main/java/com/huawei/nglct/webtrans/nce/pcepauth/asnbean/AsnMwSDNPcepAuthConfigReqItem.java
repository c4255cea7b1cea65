package com.huawei.nglct.webtrans.nce.pcepauth.asnbean;

import java.math.BigInteger;
import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * PCEP authentication settings of one NE.
 */
public class AsnMwSDNPcepAuthConfigReqItem implements FStruct
{
    /**
     * neId starts null and is encoded unchecked. authInfoList starts empty, so an item can go out
     * with no entries.
     */
    public BigInteger neId;

    public AsnPcepAuthInfoList authInfoList = new AsnPcepAuthInfoList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neId);
        this.authInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // neId keeps the decoded BigInteger whole, with no narrowing to int.
        this.neId = dec.deserializeInteger();
        this.authInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
