/*
 * Holds a queried energy saving group as thirteen ints, then its members, the overall result and
 * the error list, encoded as one sequence in that order. Unlike AsnMWSDNEnergyConfigReq it has no
 * groupType and adds memberNum, so the value right after groupID is enableStatus here.
 */
package com.huawei.nglct.webtrans.nce.energy.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNErrorList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Answer to an energy saving query: the group's settings and members, overall result and the NE errors.
 */
public class AsnMWSDNEnergyQueryRsp implements FStruct
{
    public int neID;

    public int groupID;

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
     * Encoded as its own integer; neither method sets it from energyMemberList's size or checks it
     * against that size, so the two can differ.
     */
    public int memberNum;

    public AsnMWSDNEnergyMemberList energyMemberList = new AsnMWSDNEnergyMemberList();

    public QAsnSingleReturn errCode = new QAsnSingleReturn();

    public AsnMWSDNErrorList mwSDNEnergyErrorList = new AsnMWSDNErrorList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.groupID);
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
        // memberNum is written ahead of the list it counts.
        enc.serializeInteger(this.memberNum);
        this.energyMemberList.serialize(enc);
        this.errCode.serialize(enc);
        this.mwSDNEnergyErrorList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each int takes the low 32 bits of the decoded BigInteger; a decoded 4294967296 (2^32)
        // would become 0.
        this.neID = dec.deserializeInteger().intValue();
        this.groupID = dec.deserializeInteger().intValue();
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
        this.memberNum = dec.deserializeInteger().intValue();
        // The list stops at the decoder's end of sequence-of, not after memberNum entries, and
        // appends to what the list already holds.
        this.energyMemberList.deserialize(dec);
        // errCode and the error list follow the members; moving them on one side only would shift
        // every value after the members.
        this.errCode.deserialize(dec);
        this.mwSDNEnergyErrorList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
