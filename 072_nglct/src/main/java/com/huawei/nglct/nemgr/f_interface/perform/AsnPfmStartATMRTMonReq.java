/*
 * Encodes, decodes and prints a five-field request: two integers, a nested monitored-object
 * identifier, then period and interval. serialize and deserialize visit the fields in one fixed
 * order inside a single sequence marker. Adding, removing or reordering a field means changing
 * both methods together, or decoding assigns values to the wrong fields. The nested identifier
 * encodes and prints itself through the same Encoder, Decoder and indent.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnPfmStartATMRTMonReq ::= SEQUENCE 
 * {
 * userID 			INTEGER,
 * missionID 		INTEGER,
 * moID 			AsnPfmMonObjID,
 * period 			INTEGER,
 * interval 		INTEGER
 * }
 */
@Deprecated
public class AsnPfmStartATMRTMonReq implements  FStruct
   {
    public int userID;
    public int missionID;
    /**
     * Starts non-null so that deserialize can decode straight into it; the copy constructor
     * replaces it with a new instance built from the source's identifier.
     */
    public AsnPfmMonObjID moID = new AsnPfmMonObjID();
    public int period;
    public int interval;

public AsnPfmStartATMRTMonReq()
{
}

public AsnPfmStartATMRTMonReq(AsnPfmStartATMRTMonReq arg)
{
    this.userID = arg.userID;
    this.missionID = arg.missionID;
    this.moID = new AsnPfmMonObjID(arg.moID);
    this.period = arg.period;
    this.interval = arg.interval;
}

@Override
public void serialize(Encoder enc) throws FStruException
{
    // The returned marker number is passed to finishedBy after the last field so the encoder can
    // close this sequence.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);

    enc.serializeInteger(missionID);

    moID.serialize(enc);
    enc.serializeInteger(period);

    enc.serializeInteger(interval);

    enc.finishedBy(seq_nr);
}

@Override
public void deserialize(Decoder dec) throws FStruException
{
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeIntegerAsInt();

    missionID = dec.deserializeIntegerAsInt();

    moID.deserialize(dec);
    period = dec.deserializeIntegerAsInt();

    interval = dec.deserializeIntegerAsInt();

    dec.finishedBy(seq_nr);
}

@Override
public void print(PrintStream os, int indent)
{
    os.println("-- asn file name: AsnPfmStartATMRTMonReq --");

    os.println("{ -- SEQUENCE --");

    // Each field line is indented by indent+2 spaces; with indent 0, labels start after two spaces
    // and the closing brace lands in column zero.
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

    moID.print(os, indent+2);

    os.println(',');

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("period = ");

    os.print(period);

    os.println(',');

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("interval = ");

    os.print(interval);

    os.println();

    for (int ii = 0; ii<indent; ii++) os.print(' ');

    os.print('}');
}

@Override
public void print(PrintStream os)
{
    print(os, 0);
}
}
