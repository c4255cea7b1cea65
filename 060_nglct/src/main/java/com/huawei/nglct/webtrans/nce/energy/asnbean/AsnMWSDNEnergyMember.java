package com.huawei.nglct.webtrans.nce.energy.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One member of an energy saving group: board, sub-board, port, path and ODU level.
 */
public class AsnMWSDNEnergyMember implements FStruct
{
    /**
     * The frame holds these five integers. The order of the calls in serialize and deserialize,
     * not the declarations, fixes it.
     */
    public int memBid;

    public int memSubBd;

    public int memPort;

    public int memPathID;

    public int oduLevel;

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.memBid);
        enc.serializeInteger(this.memSubBd);
        enc.serializeInteger(this.memPort);
        enc.serializeInteger(this.memPathID);
        enc.serializeInteger(this.oduLevel);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low 32 bits of each decoded integer, so values outside the int
        // range arrive changed.
        this.memBid = dec.deserializeInteger().intValue();
        this.memSubBd = dec.deserializeInteger().intValue();
        this.memPort = dec.deserializeInteger().intValue();
        this.memPathID = dec.deserializeInteger().intValue();
        this.oduLevel = dec.deserializeInteger().intValue();
        dec.finishedBy(seq_nr);
    }
}
