/*
 * Bundles a schedule definition, its state, its progress, the next and last run times, and the
 * last run's result and reason into one sequence for an Encoder and Decoder. serialize and
 * deserialize walk the seven fields in the same order. Nested structures write or read themselves
 * in turn, while the integers and the octet string are handled directly. print nests each child at
 * indent plus two. All fields are mandatory, so none is skipped on the wire.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order.
 */
public class AsniMAPScheduleQuery implements FStruct
{
    /**
     * Nested fields start as fresh instances so deserialize can fill them in place; setting one to
     * null makes serialize, deserialize and print throw NullPointerException.
     */
    public AsniMAPScheduleCreateReq defInfo = new AsniMAPScheduleCreateReq();
    public TaskState scheduleState = new TaskState();
    public BigInteger scheduleProgress;
    /**
     * nextrunTime and lastrunTime have the same type, so only their position in the sequence tells
     * them apart on decode, and their order in serialize and deserialize must match.
     */
    public AsniMAPDateTime nextrunTime = new AsniMAPDateTime();
    public AsniMAPDateTime lastrunTime = new AsniMAPDateTime();
    public BigInteger lastrunResult;
    public byte[] lastrunReason;

    public AsniMAPScheduleQuery()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsniMAPScheduleQuery(AsniMAPScheduleQuery arg)
    {
        // Each nested field gets its own copy through its copy constructor. For the
        // AsniMAPDateTime fields this means new objects that share their BigInteger values, which
        // is harmless because BigInteger is immutable.
        defInfo = new AsniMAPScheduleCreateReq(arg.defInfo);
        scheduleState = new TaskState(arg.scheduleState);
        scheduleProgress = arg.scheduleProgress;
        nextrunTime = new AsniMAPDateTime(arg.nextrunTime);
        lastrunTime = new AsniMAPDateTime(arg.lastrunTime);
        lastrunResult = arg.lastrunResult;
        // A fresh array keeps the copy's reason bytes independent of arg's.
        lastrunReason = new byte[arg.lastrunReason.length];
        System.arraycopy(arg.lastrunReason, 0, lastrunReason, 0, arg.lastrunReason.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        defInfo.serialize(enc);
        scheduleState.serialize(enc);
        enc.serializeInteger(scheduleProgress);
        nextrunTime.serialize(enc);
        lastrunTime.serialize(enc);
        enc.serializeInteger(lastrunResult);
        enc.serializeOctetString(lastrunReason);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Nested values are decoded into the existing instances rather than into new ones, so any
        // reference to defInfo or a time field taken before this call sees the decoded values.
        defInfo.deserialize(dec);
        scheduleState.deserialize(dec);
        scheduleProgress = dec.deserializeInteger();
        nextrunTime.deserialize(dec);
        lastrunTime.deserialize(dec);
        lastrunResult = dec.deserializeInteger();
        lastrunReason = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("defInfo = ");
        defInfo.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("scheduleState = ");
        scheduleState.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("scheduleProgress = ");
        os.print(scheduleProgress);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("nextrunTime = ");
        // AsniMAPDateTime prints its opening line here after the field name and closes at indent
        // plus two without a newline, so the comma printed next follows its closing brace.
        nextrunTime.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lastrunTime = ");
        lastrunTime.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lastrunResult = ");
        os.print(lastrunResult);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lastrunReason = ");
        os.print(FStruFormat.convertToString(lastrunReason));
        if (!nonePrinted)
        {
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
