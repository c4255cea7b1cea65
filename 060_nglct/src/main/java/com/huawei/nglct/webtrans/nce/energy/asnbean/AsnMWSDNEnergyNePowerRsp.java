/*
 * Holds an NE's power answer as three ints, then the overall result and the error list, all in one
 * encoded sequence. Both methods walk these fields in the same positions, so the three ints must
 * stay ahead of errCode on both sides.
 */
package com.huawei.nglct.webtrans.nce.energy.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNErrorList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Answer to an NE power query: logical and physical power, overall result and the NE errors.
 */
public class AsnMWSDNEnergyNePowerRsp implements FStruct
{
    public int neID;

    public int logPower;

    public int phyPower;

    /**
     * Initialised here so serialize never meets a null result; its contents come from deserialize
     * or the caller.
     */
    public QAsnSingleReturn errCode = new QAsnSingleReturn();

    public AsnMWSDNErrorList mwSDNEnergyErrorList = new AsnMWSDNErrorList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.logPower);
        enc.serializeInteger(this.phyPower);
        this.errCode.serialize(enc);
        this.mwSDNEnergyErrorList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each of the three ints is the low 32 bits of the BigInteger the decoder returns.
        this.neID = dec.deserializeInteger().intValue();
        this.logPower = dec.deserializeInteger().intValue();
        this.phyPower = dec.deserializeInteger().intValue();
        this.errCode.deserialize(dec);
        this.mwSDNEnergyErrorList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
