// Stand-in for the message-bus client's list of name/value pairs (outside code):
// SEQUENCE OF AsnNameValue.
package com.huawei.communicate.asn1;

import java.util.ArrayList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNameList extends ArrayList<AsnNameValue> implements FStruct {
    private static final long serialVersionUID = 1L;

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequenceOf();
        for (AsnNameValue item : this) {
            item.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        clear();
        int seqNr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seqNr)) {
            AsnNameValue item = new AsnNameValue();
            item.deserialize(dec);
            add(item);
        }
    }
}
