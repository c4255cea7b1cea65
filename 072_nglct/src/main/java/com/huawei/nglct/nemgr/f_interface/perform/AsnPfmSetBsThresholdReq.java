/*
 * Holds a request made of a BigInteger user ID, an optional BigInteger mission ID, a list of
 * monitored object IDs and a list of thresholds, and encodes or decodes it as one sequence. A null
 * missionID means the field is absent. serialize skips it when null, and deserialize reads it only
 * when the decoder reports it present. The two lists follow in the same order in both methods.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetBsThresholdReq implements FStruct {

    public BigInteger userID;

    /**
     * Starts as null, so a new request omits the mission ID unless one is assigned.
     */
    public BigInteger missionID = null;

    public AsnPfmMonObjIDList monIDList = new AsnPfmMonObjIDList();

    public AsnPfmBsThresholdList thrList = new AsnPfmBsThresholdList();

    public AsnPfmSetBsThresholdReq() {
    }

    /**
     * The two BigInteger fields are assigned by reference, and both lists are rebuilt as new
     * objects.
     */
    public AsnPfmSetBsThresholdReq(AsnPfmSetBsThresholdReq arg) {
        userID = arg.userID;
        missionID = arg.missionID;
        monIDList = new AsnPfmMonObjIDList(arg.monIDList);
        thrList = new AsnPfmBsThresholdList(arg.thrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        // When missionID is null nothing is written for it, so the encoding runs straight from
        // userID to monIDList.
        if (missionID != null) {
            enc.serializeInteger(missionID);
        }
        monIDList.serialize(enc);
        thrList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        // missionID is decoded only when isNextOptional returns false for the tag; otherwise it
        // keeps its previous value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(0, 2))) {
            missionID = dec.deserializeInteger();
        }
        // The lists are filled in place, which relies on both being created at declaration.
        monIDList.deserialize(dec);
        thrList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Calls toString on userID, so userID must be non-null before printing; the missionID text
     * appears only when it is set.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetBsThresholdReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        if (missionID != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("missionID = ");
            os.print(missionID.toString());
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("monIDList = ");
        monIDList.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("thrList = ");
        thrList.print(os, (indent + 2));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
