/*
 * Carries three integers, userID, neId and lineId, as a request record that is encoded and decoded
 * as a single sequence in that field order. The copy constructor shares the BigInteger references,
 * which is harmless because BigInteger is immutable. print writes the same three fields in that
 * order as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnBuildMarineBaseLineReq implements FStruct
{
    public BigInteger userID;
    public BigInteger neId;
    public BigInteger lineId;
    public AsnBuildMarineBaseLineReq()
    {
    }

    public AsnBuildMarineBaseLineReq(AsnBuildMarineBaseLineReq arg)
    {
        userID = arg.userID;
        neId = arg.neId;
        lineId = arg.lineId;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neId);
        enc.serializeInteger(lineId);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the exact order serialize writes them and overwrites each one;
     * finishedBy gets the handle from deserializeSequence so the decoder closes that same
     * sequence.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neId = dec.deserializeInteger();
        lineId = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line except the last ends with a comma, and each field's toString is called, so
     * none may be null.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neId = ");
        os.print(neId.toString());
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lineId = ");
        os.print(lineId.toString());
        os.println();
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
