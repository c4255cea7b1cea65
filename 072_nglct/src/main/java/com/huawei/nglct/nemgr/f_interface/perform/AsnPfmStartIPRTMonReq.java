/*
 * Same shape as the ATM start request but with four fields, and no period: two integers, a nested
 * monitored-object identifier and an interval. Encoding and decoding walk the fields in one fixed
 * order inside a sequence marker, and print lays them out one per line.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnPfmStartIPRTMonReq ::= SEQUENCE 
 * {
 * userID 			INTEGER,
 * missionID 		INTEGER,
 * moID 			AsnPfmMonObjID,
 * interval 		INTEGER
 * }
 */
@Deprecated
public class AsnPfmStartIPRTMonReq implements  FStruct
{
    public int userID;
    public int missionID;
    public AsnPfmMonObjID moID = new AsnPfmMonObjID();
    public int interval;

public AsnPfmStartIPRTMonReq()
{
}

/**
 * Copies the integers and builds a new identifier from arg.moID; arg must not be null.
 */
public AsnPfmStartIPRTMonReq(AsnPfmStartIPRTMonReq arg)
{
    this.userID = arg.userID;
    this.missionID = arg.missionID;
    this.moID = new AsnPfmMonObjID(arg.moID);
    this.interval = arg.interval;
}

@Override
public void serialize(Encoder enc) throws FStruException
{
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);

    enc.serializeInteger(missionID);

    moID.serialize(enc);
    enc.serializeInteger(interval);

    enc.finishedBy(seq_nr);
}

@Override
public void deserialize(Decoder dec) throws FStruException
{
    // Fields are read in exactly the order serialize wrote them; a mismatch would shift every
    // value after it.
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeIntegerAsInt();

    missionID = dec.deserializeIntegerAsInt();

    moID.deserialize(dec);
    interval = dec.deserializeIntegerAsInt();

    dec.finishedBy(seq_nr);
}

@Override
public void print(PrintStream os, int indent)
{
    os.println("-- asn file name: AsnPfmStartIPRTMonReq --");

    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("userID = ");

    os.print(userID);

    os.println(',');

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("missionID = ");

    os.print(missionID);

    os.println(',');

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("moID = ");

    // The nested identifier prints itself with indent+2, and the comma that follows is appended
    // after whatever it printed last.
    moID.print(os, indent+2);

    os.println(',');

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("interval = ");

    os.print(interval);

    os.println();

    // The closing brace sits at the caller's indent with no newline after it, leaving the
    // enclosing printer to add any separator or line break.
    for (int ii = 0; ii<indent; ii++) os.print(' ');

    os.print('}');
}

@Override
public void print(PrintStream os)
{
    print(os, 0);
}
}
