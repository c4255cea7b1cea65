package com.huawei.nglct.webtrans.nce.epla.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One member port of an EPLA group: slot, port and role (master or slave).
 */
public class AsnMWSDNEplaMember implements FStruct
{
    public int slotID;

    public int portID;

    /**
     * role goes on the wire as a plain integer, with no range check on either side.
     */
    public int role;

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.portID);
        enc.serializeInteger(this.role);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // intValue() keeps only the low 32 bits of the decoded integer, so a value outside the int
        // range comes back changed rather than rejected.
        this.slotID = dec.deserializeInteger().intValue();
        this.portID = dec.deserializeInteger().intValue();
        this.role = dec.deserializeInteger().intValue();
        dec.finishedBy(seq_nr);
    }
}
