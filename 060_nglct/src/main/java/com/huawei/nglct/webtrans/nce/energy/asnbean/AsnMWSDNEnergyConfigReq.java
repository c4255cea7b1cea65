/*
 * Carries an energy saving group's settings as thirteen ints followed by its member list, all in
 * one encoded sequence. The decoder matches values only by position, so swapping two calls on one
 * side, say highThreshold and lowThreshold, would silently swap their values; a new field must go
 * at the same place in both methods.
 */
package com.huawei.nglct.webtrans.nce.energy.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * NCE request to configure an energy saving group on an NE.
 */
public class AsnMWSDNEnergyConfigReq implements FStruct
{
    public int neID;

    public int groupID;

    public int groupType;

    public int enableStatus;

    public int highThreshold;

    public int lowThreshold;

    public int duration;

    public int startTime;

    public int endTime;

    public int energySavingType;

    public int oduPowerStatus;

    public int cycleTime;

    public int openTime;

    /**
     * Starts empty, so a request built without members still encodes an empty sequence-of instead
     * of reaching a null list.
     */
    public AsnMWSDNEnergyMemberList energyMemberList = new AsnMWSDNEnergyMemberList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here marks the open sequence and is handed to finishedBy at the end
        // to close it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.groupID);
        enc.serializeInteger(this.groupType);
        enc.serializeInteger(this.enableStatus);
        enc.serializeInteger(this.highThreshold);
        enc.serializeInteger(this.lowThreshold);
        enc.serializeInteger(this.duration);
        enc.serializeInteger(this.startTime);
        enc.serializeInteger(this.endTime);
        enc.serializeInteger(this.energySavingType);
        enc.serializeInteger(this.oduPowerStatus);
        enc.serializeInteger(this.cycleTime);
        enc.serializeInteger(this.openTime);
        // The member list is nested inside this sequence, right after openTime.
        this.energyMemberList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // deserializeInteger returns a BigInteger and intValue keeps only its low 32 bits, so a
        // decoded 4294967297 (2^32 + 1) would arrive as 1.
        this.neID = dec.deserializeInteger().intValue();
        this.groupID = dec.deserializeInteger().intValue();
        this.groupType = dec.deserializeInteger().intValue();
        this.enableStatus = dec.deserializeInteger().intValue();
        this.highThreshold = dec.deserializeInteger().intValue();
        this.lowThreshold = dec.deserializeInteger().intValue();
        this.duration = dec.deserializeInteger().intValue();
        this.startTime = dec.deserializeInteger().intValue();
        this.endTime = dec.deserializeInteger().intValue();
        this.energySavingType = dec.deserializeInteger().intValue();
        this.oduPowerStatus = dec.deserializeInteger().intValue();
        this.cycleTime = dec.deserializeInteger().intValue();
        this.openTime = dec.deserializeInteger().intValue();
        // Decoded members are appended to energyMemberList, so decoding into an object that
        // already holds members keeps the old ones ahead of the new.
        this.energyMemberList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
