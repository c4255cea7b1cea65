package com.huawei.nglct.webtrans.nce.pcepauth.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import java.math.BigInteger;
import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Result of a PCEP authentication setting on one NE.
 */
public class AsnMwSDNPcepAuthConfigResult implements FStruct
{
    public BigInteger neId;

    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * The NE's authentication entries, set only by a query; absent (null) in a configuration result.
     */
    public AsnPcepAuthInfoList authInfoList = null;

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neId);
        this.result.serialize(enc);
        // A null list writes nothing, which makes the field optional. When present, it is written
        // under the implicit tag from buildTag(2, 0), the same tag deserialize tests for.
        if (this.authInfoList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.authInfoList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.neId = dec.deserializeInteger();
        this.result.deserialize(dec);
        // If the tagged field is absent, the list is left as it was: null on a fresh instance, but
        // still the earlier list on a reused one. Otherwise a new list is built and the same
        // implicit tag is set before it is decoded.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.authInfoList = new AsnPcepAuthInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.authInfoList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
}
