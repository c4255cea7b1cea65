package com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import java.math.BigInteger;
import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OSPF switch state of one NE and the result of reading it.
 */
public class AsnOspfSwitchConfig implements FStruct
{
    /**
     * neID and state start null and are encoded unchecked, so set both before serialize.
     */
    public BigInteger neID;

    /**
     * result sits between neID and state on the wire, so it is handled second in both serialize
     * and deserialize.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public BigInteger state;

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        this.result.serialize(enc);
        enc.serializeInteger(this.state);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeInteger();
        this.result.deserialize(dec);
        this.state = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
}
