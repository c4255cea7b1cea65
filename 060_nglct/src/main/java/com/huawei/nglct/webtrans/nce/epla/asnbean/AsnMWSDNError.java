package com.huawei.nglct.webtrans.nce.epla.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One NE error of an NCE configuration: the NE, its name, and the error code, text and object it reports.
 */
public class AsnMWSDNError implements FStruct
{
    public int neId;

    /**
     * neName and the three error fields are raw octet strings. No character set is applied here,
     * so turning them into text is up to the code on each end.
     */
    public byte[] neName;

    public byte[] neErrorCode;

    public byte[] neErrorInfo;

    public byte[] neErrorObj;

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neId);
        enc.serializeOctetString(this.neName);
        enc.serializeOctetString(this.neErrorCode);
        enc.serializeOctetString(this.neErrorInfo);
        enc.serializeOctetString(this.neErrorObj);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // As with the other int fields in these beans, intValue() keeps only the low 32 bits of
        // the decoded integer.
        this.neId = dec.deserializeInteger().intValue();
        this.neName = dec.deserializeOctetString();
        this.neErrorCode = dec.deserializeOctetString();
        this.neErrorInfo = dec.deserializeOctetString();
        this.neErrorObj = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
}
