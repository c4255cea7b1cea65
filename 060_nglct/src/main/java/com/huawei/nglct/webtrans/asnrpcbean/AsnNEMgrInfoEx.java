package com.huawei.nglct.webtrans.asnrpcbean;

import com.huawei.communicate.asn1.AsnFrameProcID;
import java.math.BigInteger;
import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One NE manager process: its process ID and state (2 = running).
 */
public class AsnNEMgrInfoEx implements FStruct
{
    /**
     * procID is created up front so deserialize can fill it in place.
     */
    public AsnFrameProcID procID = new AsnFrameProcID();

    public BigInteger status;

    /**
     * Fields are written in declaration order; deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.procID.serialize(enc);
        enc.serializeInteger(this.status);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // procID is read first, then status, mirroring serialize; both sides must change together.
        int seq_nr = dec.deserializeSequence();
        this.procID.deserialize(dec);
        this.status = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
}
