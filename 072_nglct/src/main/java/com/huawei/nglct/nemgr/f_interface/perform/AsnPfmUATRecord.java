/*
 * Encodes, decodes and prints a record made of a monitored-object identifier, two integers, a
 * start time and an optional end time. A null endTime stands for the absent optional element.
 * serialize omits it, deserialize creates it only when the decoder reports it present, and print
 * skips its line. serialize and deserialize share one field order that must stay in step.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnPfmUATRecord ::= SEQUENCE 
 * {
 * moID 		AsnPfmMonObjID,
 * end 		INTEGER,
 * eventID 		INTEGER,
 * startTime 	AsnDateTimeType,
 * endTime 	AsnDateTimeType OPTIONAL
 * }
 */
@Deprecated
public class AsnPfmUATRecord implements  FStruct
   {
    public AsnPfmMonObjID moID = new AsnPfmMonObjID();
    public int end;
    public int eventID;
    public AsnDateTimeType startTime = new AsnDateTimeType();
    /**
     * Null marks the optional end time as absent; the no-argument constructor leaves it null until
     * deserialize finds one.
     */
    public AsnDateTimeType endTime = null;

public AsnPfmUATRecord()
{
}

/**
 * endTime is copied only when it is set; it stays null when arg.endTime is null.
 */
public AsnPfmUATRecord(AsnPfmUATRecord arg)
{
    this.moID = new AsnPfmMonObjID(arg.moID);
    this.end = arg.end;
    this.eventID = arg.eventID;
    this.startTime = new AsnDateTimeType(arg.startTime);
    this.endTime = (arg.endTime == null) ? null : new AsnDateTimeType(arg.endTime);
}

@Override
public void serialize(Encoder enc) throws FStruException
{
    int seq_nr = enc.serializeSequence();

    moID.serialize(enc);
    enc.serializeInteger(end);

    enc.serializeInteger(eventID);

    startTime.serialize(enc);
    if (endTime != null)
        {
         endTime.serialize(enc);
        }

    enc.finishedBy(seq_nr);
}

@Override
public void deserialize(Decoder dec) throws FStruException
{
    int seq_nr = dec.deserializeSequence();

    moID.deserialize(dec);
    end = dec.deserializeIntegerAsInt();

    eventID = dec.deserializeIntegerAsInt();

    startTime.deserialize(dec);
    // The decoder is asked whether the next element, matched against the tag built from (0, 16),
    // is missing; only a false answer makes a new AsnDateTimeType be decoded.
    if (!dec.isNextOptional(Decoder.buildTag(0, 16)))
        {
         endTime = new AsnDateTimeType();
         endTime.deserialize(dec);
        }

    dec.finishedBy(seq_nr);
}

@Override
public void print(PrintStream os, int indent)
{
    os.println("-- asn file name: AsnPfmUATRecord --");

    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("moID = ");

    moID.print(os, indent+2);

    os.println(',');

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("end = ");

    os.print(end);

    os.println(',');

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("startTime = ");

    startTime.print(os, indent+2);

    os.println(',');

    // When endTime is null nothing is printed for it, and the preceding println has already ended
    // the startTime line with a comma.
    if (endTime != null)
        {
         for (int ii = 0; ii<indent+2; ii++) os.print(' ');
         os.print("endTime = ");

         endTime.print(os, indent+2);
        }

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
