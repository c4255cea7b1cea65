/*
 * Encodes two BigIntegers and a boolean as one sequence and decodes them back in the same order,
 * each method ending with finishedBy on the number its sequence call returned. Unlike the
 * structures that print an indented block, print writes everything on one line and ignores indent.
 */
package com.huawei.network.qasn.asnutil;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
    struct
    AsnAbortMissionReq: abort a running mission of a client

    serialize in order:
        userID
        missionID
        forceKill
*/
public class AsnAbortMissionReq implements FStruct
{
    public BigInteger userID;
    public BigInteger missionID;
    /**
     * A primitive boolean defaults to false, so an unset flag is still encoded as false, whereas
     * unset BigIntegers stay null.
     */
    public boolean forceKill;

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        enc.serializeBoolean(forceKill);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        missionID = dec.deserializeInteger();
        forceKill = dec.deserializeBoolean();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // String concatenation turns a null BigInteger into the text "null" instead of throwing.
        os.print("{ userID = " + userID + ", missionID = " + missionID + ", forceKill = " + forceKill + " }");
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
