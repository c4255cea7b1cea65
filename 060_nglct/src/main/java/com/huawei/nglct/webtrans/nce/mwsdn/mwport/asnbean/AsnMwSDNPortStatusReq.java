package com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean;

import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnNEIDList;
import java.math.BigInteger;
import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * NCE query of the status of the ports of one type on the slots listed of an NE.
 */
public class AsnMwSDNPortStatusReq implements FStruct
{
    /**
     * neID and portType start null, unlike slotIDList. serialize passes them to the encoder
     * unchecked, so set both before encoding.
     */
    public BigInteger neID;

    public BigInteger portType;

    public AsnNEIDList slotIDList = new AsnNEIDList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.portType);
        this.slotIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Kept as BigInteger, so, unlike the int beans, decoding narrows nothing.
        this.neID = dec.deserializeInteger();
        this.portType = dec.deserializeInteger();
        this.slotIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
