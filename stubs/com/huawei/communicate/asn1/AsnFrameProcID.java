// Stand-in for the message-bus client's process id struct (outside code):
// SEQUENCE { procType INTEGER, procHandle INTEGER }.
package com.huawei.communicate.asn1;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnFrameProcID implements FStruct {
    public int procType;

    public int procHandle;

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(procType);
        enc.serializeInteger(procHandle);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        procType = dec.deserializeIntegerAsInt();
        procHandle = dec.deserializeIntegerAsInt();
        dec.finishedBy(seqNr);
    }
}
