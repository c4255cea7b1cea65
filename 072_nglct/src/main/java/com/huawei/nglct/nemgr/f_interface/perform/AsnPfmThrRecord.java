/*
 * Carries one record: an event id, a monitored-object identifier, two integers, a start time, an
 * optional end time and a raw byte value. The optional end time is modelled by null. serialize
 * leaves it out when it is null, deserialize creates it only when the decoder reports it present,
 * and print skips its label. The byte array gets its own copy in the copy constructor and is
 * printed through a formatting stream, with placeholder text if that write fails. serialize and
 * deserialize share one field order that must stay identical in both.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * AsnPfmThrRecord ::= SEQUENCE 
 * {
 * evtID 		INTEGER,
 * moID 		AsnPfmMonObjID,
 * period 		INTEGER,
 * end 		INTEGER,
 * startTime 		AsnDateTimeType,
 * endTime 		AsnDateTimeType OPTIONAL,
 * value 		OCTET STRING
 * }
 */
@Deprecated
public class AsnPfmThrRecord implements  FStruct
{
    public int evtID;
    public AsnPfmMonObjID moID = new AsnPfmMonObjID();
    public int period;
    public int end;
    public AsnDateTimeType startTime = new AsnDateTimeType();
    /**
     * Null means the optional end time is absent; it is the only field serialize may skip.
     */
    public AsnDateTimeType endTime = null;
    /**
     * Raw bytes written as an octet string; the no-argument constructor leaves this null until
     * deserialize replaces it.
     */
    public byte[] value;

public AsnPfmThrRecord()
{
}

/**
 * Requires arg.value to be non-null, since its length is read. endTime is wrapped in a new
 * AsnDateTimeType only when arg.endTime is not null; otherwise it stays null.
 */
public AsnPfmThrRecord(AsnPfmThrRecord arg)
{
    this.evtID = arg.evtID;
    this.moID = new AsnPfmMonObjID(arg.moID);
    this.period = arg.period;
    this.end = arg.end;
    this.startTime = new AsnDateTimeType(arg.startTime);
    this.endTime = (arg.endTime == null) ? null : new AsnDateTimeType(arg.endTime);
    this.value = new byte [arg.value.length];
    System.arraycopy(arg.value, 0, this.value, 0, arg.value.length);
}

@Override
public void serialize(Encoder enc) throws FStruException
{
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(evtID);

    moID.serialize(enc);
    enc.serializeInteger(period);

    enc.serializeInteger(end);

    startTime.serialize(enc);
    // An absent OPTIONAL element is encoded by writing nothing for it, not an empty value.
    if (endTime != null)
        {
         endTime.serialize(enc);
        }

    enc.serializeOctetString(value);

    enc.finishedBy(seq_nr);
}

@Override
public void deserialize(Decoder dec) throws FStruException
{
    int seq_nr = dec.deserializeSequence();

    evtID = dec.deserializeIntegerAsInt();

    moID.deserialize(dec);
    period = dec.deserializeIntegerAsInt();

    end = dec.deserializeIntegerAsInt();

    startTime.deserialize(dec);
    // endTime is decoded only when isNextOptional returns false for the tag built from (0, 16);
    // otherwise it keeps what it held before, which is null for a fresh record.
    if (!dec.isNextOptional(Decoder.buildTag(0, 16)))
        {
         endTime = new AsnDateTimeType();
         endTime.deserialize(dec);
        }

    value = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
}

@Override
public void print(PrintStream os, int indent)
{
    os.println("-- asn file name: AsnPfmThrRecord --");

    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("evtID = ");

    os.print(evtID);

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
    os.print("end = ");

    os.print(end);

    os.println(',');

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("startTime = ");

    startTime.print(os, indent+2);

    os.println(',');

    if (endTime != null)
        {
         for (int ii = 0; ii<indent+2; ii++) os.print(' ');
         os.print("endTime = ");

         endTime.print(os, indent+2);
        }

    os.println(',');

    for (int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("value = ");

    try
    {
        // The bytes are written through a FormatedOutputStream wrapped around os; if that write
        // throws IOException, a fixed placeholder text is printed instead and printing carries on.
        FormatedOutputStream fos = new FormatedOutputStream(os);

        fos.write(value);
    }
    catch(IOException ex)
    {
        os.print("( unprintable OCTET STRING value )");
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
