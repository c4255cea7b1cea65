/*
 * Pairs a begin and an end date-time, encoded as a SEQUENCE of the two AsniFMSDateTimeStrc values
 * in that order, with each value handling its own encoding and printing.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnFaultTimeRange
        implements FStruct
{
    public AsniFMSDateTimeStrc      beginTime;
    public AsniFMSDateTimeStrc      endTime;

    /**
     * Both ends are created here because deserialize decodes into them in place, and serialize and
     * print call them without null checks.
     */
    public AsnFaultTimeRange()
    {
        super();
        this.beginTime = new AsniFMSDateTimeStrc();
        this.endTime = new AsniFMSDateTimeStrc();
    }

    /**
     * Each end goes through AsniFMSDateTimeStrc's copy constructor, so arg must have both set.
     */
    public AsnFaultTimeRange(AsnFaultTimeRange arg)
    {
        super();
        this.beginTime = new AsniFMSDateTimeStrc(arg.beginTime);
        this.endTime = new AsniFMSDateTimeStrc(arg.endTime);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int             seq_nr = enc.serializeSequence();

        this.beginTime.serialize(enc);
        this.endTime.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int     seq_nr = dec.deserializeSequence();

        // Begin is decoded first to match the write order; the two values carry no tags, so
        // swapping these lines would swap the times.
        this.beginTime.deserialize(dec);
        this.endTime.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream 		os,
                      int       		indent
    )
    {
        int     ii = 0;
        os.println("-- asn file name: AsnFaultTimeRange --");

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("beginTime = ");
        this.beginTime.print(os, indent+2);
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("endTime = ");
        this.endTime.print(os, indent+2);
        os.println();
        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
