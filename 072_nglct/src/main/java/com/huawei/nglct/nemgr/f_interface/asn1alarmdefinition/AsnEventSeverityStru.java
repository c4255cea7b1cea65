/*
 * Pairs an alarm event identifier with an integer severity value and encodes them as one sequence,
 * identifier first. deserialize fills the existing identifier object in place and then reads
 * severity, in the same order serialize writes them. The copy constructor gives the copy its own
 * identifier object, and print nests the identifier's dump inside this structure's braces.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAEID;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEventSeverityStru implements FStruct
{
    public AsnAEID almEventID = new AsnAEID();

    public int severity;

    public AsnEventSeverityStru()
    {
        return;
    }

    /**
     * Builds a new identifier from the source's and copies severity by value, so the copy and its
     * source do not share the identifier object.
     */
    public AsnEventSeverityStru(AsnEventSeverityStru arg)
    {
        almEventID = new AsnAEID(arg.almEventID);

        severity = arg.severity;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        almEventID.serialize(enc);
        enc.serializeInteger(severity);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // The identifier is decoded before severity, matching the order in serialize.
        almEventID.deserialize(dec);

        severity = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 the output is a header line, "{ -- SEQUENCE --", the identifier line ending in
     * ",", "  severity = n", and then "}" with no newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnEventSeverityStru --");
        os.println('{' + " -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("almEventID = "); almEventID.print(os, indent + 2); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("severity = "); os.print(severity);
        os.println();

        for (int ii = 0; ii < indent; ii++){os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
