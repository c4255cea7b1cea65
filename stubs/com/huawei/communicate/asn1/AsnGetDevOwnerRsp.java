// Stand-in for the message-bus client's reply to AsnGetDevOwnerReq (outside code): SEQUENCE {
// result INTEGER, totalPkgCnt INTEGER (packages of a split reply), devOwnerList SEQUENCE OF
// AsnDevIDListOfNEMgr }.
package com.huawei.communicate.asn1;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetDevOwnerRsp implements FStruct {
    public int result;

    public int totalPkgCnt;

    public List<AsnDevIDListOfNEMgr> devOwnerList = new ArrayList<AsnDevIDListOfNEMgr>();

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.serializeInteger(totalPkgCnt);
        int listNr = enc.serializeSequenceOf();
        for (AsnDevIDListOfNEMgr owner : devOwnerList) {
            owner.serialize(enc);
        }
        enc.finishedBy(listNr);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        totalPkgCnt = dec.deserializeIntegerAsInt();
        devOwnerList.clear();
        int listNr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(listNr)) {
            AsnDevIDListOfNEMgr owner = new AsnDevIDListOfNEMgr();
            owner.deserialize(dec);
            devOwnerList.add(owner);
        }
        dec.finishedBy(seqNr);
    }
}
