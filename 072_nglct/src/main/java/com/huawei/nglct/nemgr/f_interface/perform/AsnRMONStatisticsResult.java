/*
 * One statistics sample: an event number, a raw octet-string value, a timestamp and a group
 * number, encoded as a SEQUENCE in that order. serialize and deserialize must keep this same order
 * because it is the wire layout. The value bytes are opaque here. They are copied, encoded and
 * printed without being interpreted, and printing is handed to FormatedOutputStream.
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
 * ASN name    :AsnRMONStatisticsResult<p>
 *
 *  Attribute name   : perfEvtID
 *  Attribute name   : value
 *  Attribute name   : time
 *  Attribute name   : groupID
 */
@Deprecated
public class AsnRMONStatisticsResult implements FStruct
{
    /**
     *   *  name   : perfEvtID
     *   *  need to set: mandatory
     */
    public int perfEvtID;
    /**
     *   *  name   : value
     *   *  need to set: mandatory
     */
    public byte[] value;
    /**
     *   *  name   : time
     *   *  need to set: mandatory
     */
    public AsnDateTimeType time= new AsnDateTimeType();
    /**
     *   *  name   : groupID
     *   *  need to set: mandatory
     */
    public int groupID;

    /**
     * Initializes a AsnRMONStatisticsResult.
     */
    public AsnRMONStatisticsResult()
    {
    }

    /**
     * Initializes a AsnRMONStatisticsResult.
     * 
     * @param arg the AsnRMONStatisticsResult to copy.
     */
    public AsnRMONStatisticsResult(AsnRMONStatisticsResult arg)
    {
        perfEvtID = arg.perfEvtID;
        // Gives the copy its own array of the same length, so changing bytes in one object does
        // not affect the other. arg.value must be non-null, or reading its length throws
        // NullPointerException.
        value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, value, 0, arg.value.length);
        // time is copied through its own copy constructor, and the ints are copied by value.
        time = new AsnDateTimeType(arg.time);
        groupID = arg.groupID;
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(perfEvtID);
        enc.serializeOctetString(value);
        time.serialize(enc);
        enc.serializeInteger(groupID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        perfEvtID = dec.deserializeIntegerAsInt();
        // The field is replaced by the array the decoder returns, not filled in place.
        value = dec.deserializeOctetString();
        time.deserialize(dec);
        groupID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnRMONStatisticsResult --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("perfEvtID = ");
        os.print(perfEvtID);
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("value = ");
        try
        {
            // A fresh FormatedOutputStream wrapping os writes the bytes. If it throws IOException,
            // placeholder text stands in for the value and printing carries on with the remaining
            // fields.
            new FormatedOutputStream(os).write(value);
        }
        catch(IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("time = ");
        time.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("groupID = ");
        os.print(groupID);
        os.println();
        for(int ii = 0; ii < indent;ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
