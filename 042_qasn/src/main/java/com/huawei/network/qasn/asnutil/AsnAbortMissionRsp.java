/*
 * Encodes a mission number followed by a nested AsnSingleReturn as one sequence, and decodes both
 * back in place in the same order. print writes a single line and passes indent + 2 to the nested
 * result's print, though this method adds no indentation of its own.
 */
package com.huawei.network.qasn.asnutil;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
    struct
    AsnAbortMissionRsp: answer to AsnAbortMissionReq

    serialize in order:
        missionID
        result
*/
public class AsnAbortMissionRsp implements FStruct
{
    public BigInteger missionID;
    /**
     * Created up front because deserialize decodes into this object rather than replacing it; a
     * null here throws NullPointerException.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(missionID);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        missionID = dec.deserializeInteger();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.print("{ missionID = " + missionID + ", result = ");
        // The nested result's own output is inserted inline, between the mission number and the
        // closing " }".
        result.print(os, indent + 2);
        os.print(" }");
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
