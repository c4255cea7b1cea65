// Stand-in for the message-bus client's name/value pair struct (outside code):
// SEQUENCE { name OCTET STRING, value OCTET STRING }.
package com.huawei.communicate.asn1;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNameValue implements FStruct {
    public byte[] name = new byte[0];

    public byte[] value = new byte[0];

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeOctetString(name);
        enc.serializeOctetString(value);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        name = dec.deserializeOctetString();
        value = dec.deserializeOctetString();
        dec.finishedBy(seqNr);
    }
}
