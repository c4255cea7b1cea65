// Stand-in for the message-bus client's NE id list (outside code): SEQUENCE OF INTEGER.
package com.huawei.communicate.asn1;

import java.math.BigInteger;
import java.util.ArrayList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDevIDList extends ArrayList<BigInteger> implements FStruct {
    private static final long serialVersionUID = 1L;

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequenceOf();
        for (BigInteger id : this) {
            enc.serializeInteger(id);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        clear();
        int seqNr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seqNr)) {
            add(dec.deserializeInteger());
        }
    }
}
