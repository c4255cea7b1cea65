// Stand-in for the message-bus client's "which process owns these NEs" request to the main
// controller (outside code): SEQUENCE { userID INTEGER, devIDList [0] AsnDevIDList OPTIONAL (none:
// all NEs) }.
package com.huawei.communicate.asn1;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetDevOwnerReq implements FStruct {
    public int userID;

    public AsnDevIDList devIDList;

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (devIDList != null) {
            enc.setNextImplicit(Encoder.buildTag(Encoder.TAG_CLASS_CONTEXT, 0));
            devIDList.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        devIDList = null;
        if (!dec.isNextOptional(Decoder.buildTag(Decoder.TAG_CLASS_CONTEXT, 0))) {
            devIDList = new AsnDevIDList();
            dec.setNextImplicit(Decoder.buildTag(Decoder.TAG_CLASS_CONTEXT, 0));
            devIDList.deserialize(dec);
        }
        dec.finishedBy(seqNr);
    }
}
