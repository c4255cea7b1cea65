/*
 * Carries an EPLA group configuration as four ints and a member list, encoded as one sequence;
 * each value's place on the wire follows the order of the calls in serialize and deserialize.
 */
package com.huawei.nglct.webtrans.nce.epla.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * NCE request to configure an EPLA group on an NE.
 */
public class AsnMWSDNEplaConfigReq implements FStruct
{
    public int neId;

    public int eplaConfigType;

    public int eplaId;

    public int eplaType;

    /**
     * Starts empty, so a request with no members set still encodes an empty member list.
     */
    public AsnMWSDNEplaMemberList eplaMemberlist = new AsnMWSDNEplaMemberList();

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // finishedBy(seq_nr) closes this sequence only after the nested member list is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neId);
        enc.serializeInteger(this.eplaConfigType);
        enc.serializeInteger(this.eplaId);
        enc.serializeInteger(this.eplaType);
        this.eplaMemberlist.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The four ints come back as the low 32 bits of each decoded BigInteger.
        this.neId = dec.deserializeInteger().intValue();
        this.eplaConfigType = dec.deserializeInteger().intValue();
        this.eplaId = dec.deserializeInteger().intValue();
        this.eplaType = dec.deserializeInteger().intValue();
        this.eplaMemberlist.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
