/*
 * Carries one IF-to-ODU port mapping as an encoded sequence of five integers: IF slot and port,
 * then ODU slot, port and path.
 */
package com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One IF port and the ODU port and path it drives.
 */
public class AsnMwIFPortOdu implements FStruct
{
    public int ifSlotID;

    public int ifPortID;

    public int oduSlotID;

    public int oduPortID;

    public int oduPathID;

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is handed to finishedBy below to close this same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.ifSlotID);
        enc.serializeInteger(this.ifPortID);
        enc.serializeInteger(this.oduSlotID);
        enc.serializeInteger(this.oduPortID);
        enc.serializeInteger(this.oduPathID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads must follow the write order exactly because the fields carry no names; swapping
        // two lines would silently exchange values, e.g. an IF slot of 3 read back as the IF port.
        int seq_nr = dec.deserializeSequence();
        this.ifSlotID = dec.deserializeInteger().intValue();
        this.ifPortID = dec.deserializeInteger().intValue();
        this.oduSlotID = dec.deserializeInteger().intValue();
        this.oduPortID = dec.deserializeInteger().intValue();
        this.oduPathID = dec.deserializeInteger().intValue();
        dec.finishedBy(seq_nr);
    }
}
