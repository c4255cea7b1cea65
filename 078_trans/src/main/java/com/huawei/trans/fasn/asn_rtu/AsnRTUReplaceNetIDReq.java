/*
 * Request to replace the net ID across a set of NEs, encoded and decoded by hand through the
 * FStruct Encoder and Decoder rather than an inherited base. serialize writes userID, missionID,
 * neidList and, when present, nvlist inside one sequence, and deserialize reads them back in the
 * same order, so the two methods must change together.
 */
package com.huawei.trans.fasn.asn_rtu;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;

public class AsnRTUReplaceNetIDReq implements FStruct, AsnMultiNEUtil {

    public BigInteger userID;
    public BigInteger missionID;
    public AsnNEIDList neidList = new AsnNEIDList();
    public AsnNVSList nvlist;

    public AsnRTUReplaceNetIDReq() {
    }

    /**
     * Copies field by field: the immutable BigIntegers are shared, neidList goes through the
     * AsnNEIDList copy constructor, and nvlist is copied only when present, so an absent list
     * stays null.
     */
    public AsnRTUReplaceNetIDReq(AsnRTUReplaceNetIDReq arg) {
        userID = arg.userID;
        missionID = arg.missionID;
        neidList = new AsnNEIDList(arg.neidList);
        if (null != arg.nvlist) {
            nvlist = new AsnNVSList(arg.nvlist);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seqNr identifies the open sequence, and finishedBy(seqNr) closes it after the last
        // member, so every member write must sit between the two calls.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        neidList.serialize(enc);
        if (nvlist != null) {
            // The optional list is written under an implicit tag built from (2, 0), the same pair
            // that deserialize tests and applies, so both sides must keep matching values.
            enc.setNextImplicit(Tags.buildTag(2, 0));
            nvlist.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        missionID = dec.deserializeInteger();
        neidList.deserialize(dec);
        if (!dec.isNextOptional(Tags.buildTag(2, 0))) {
            nvlist = new AsnNVSList();
            dec.setNextImplicit(Tags.buildTag(2, 0));
            nvlist.deserialize(dec);
        }
        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRTUReplaceNetIDReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        os.print("missionID = ");
        os.print(missionID);
        if (null != neidList) {
            os.println(',');
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("neIDList = ");
            neidList.print(os, indent + 2);
        }
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        if (nvlist != null) {
            os.println(',');
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("nvlist = ");
            nvlist.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public Vector<BigInteger> getObjList() {
        // Returns a new Vector filled with neidList's elements, so callers that change the vector
        // do not change the request's list.
        return new Vector<BigInteger>(neidList);
    }

}
