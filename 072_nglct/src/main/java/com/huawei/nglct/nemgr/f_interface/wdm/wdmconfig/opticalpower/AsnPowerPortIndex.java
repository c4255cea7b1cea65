/*
 * Holds one record of integer power settings and limits together with one required and one
 * optional AsnPowerPortInfo, and converts it to and from an encoded SEQUENCE through the fstru
 * Encoder and Decoder. serialize and deserialize walk the members in the same fixed order as the
 * ASN.1 definition above the class, so the two methods must change together or decoded values land
 * in the wrong fields. The optional outPortInfo is represented by null: serialize skips it, and
 * deserialize only builds it when the decoder finds it present. print renders the same members as
 * indented text and hands the nested port records to AsnPowerPortInfo.print.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// AsnPowerPortIndex ::= SEQUENCE {
//         fiberId INTEGER,
//         inPortInfo AsnPowerPortInfo,
//         stdInPow INTEGER,
//         outPortInfo AsnPowerPortInfo OPTIONAL,
//         stdOutPow INTEGER,
//         maxWorkPow INTEGER,
//         minWorkPow INTEGER,
//         maxInPow INTEGER,
//         minInPow INTEGER,
//         maxCFPInPow INTEGER,
//         minCFPInPow INTEGER,
//         maxOutPow INTEGER,
//         minOutPow INTEGER,
//         maxRefOutPow INTEGER,
//         minRefOutPow INTEGER,
//         maxCFPOutPow INTEGER,
//         minCFPOutPow INTEGER,
//         maxDefInPow INTEGER,
//         minDefInPow INTEGER,
//         maxCFPDefInPow INTEGER,
//         minCFPDefInPow INTEGER
// }
@Deprecated
public class AsnPowerPortIndex implements FStruct
{
    public int fiberId;

    /**
     * Required nested record; every method here uses it without a null check, so it must never be
     * set to null.
     */
    public AsnPowerPortInfo inPortInfo;

    public int stdInPow;

    /**
     * Optional member; null means absent, and it is the value left by the no-argument constructor.
     */
    public AsnPowerPortInfo outPortInfo;

    public int stdOutPow;

    public int maxWorkPow;

    public int minWorkPow;

    public int maxInPow;

    public int minInPow;

    public int maxCFPInPow;

    public int minCFPInPow;

    public int maxOutPow;

    public int minOutPow;

    public int maxRefOutPow;

    public int minRefOutPow;

    public int maxCFPOutPow;

    public int minCFPOutPow;

    public int maxDefInPow;

    public int minDefInPow;

    public int maxCFPDefInPow;

    public int minCFPDefInPow;

    /**
     * Starts with an empty inPortInfo so that deserialize can fill it in place, and with
     * outPortInfo null, which serialize and print treat as the optional element being absent.
     */
    public AsnPowerPortIndex()
    {
        inPortInfo = new AsnPowerPortInfo();
        outPortInfo = null;
    }

    /**
     * Copies every field from arg; the nested port records are rebuilt through the
     * AsnPowerPortInfo copy constructor, so this instance holds its own AsnPowerPortInfo objects
     * rather than arg's. arg and its inPortInfo must be non-null.
     */
    public AsnPowerPortIndex(AsnPowerPortIndex arg)
    {
        fiberId = arg.fiberId;
        inPortInfo = new AsnPowerPortInfo(arg.inPortInfo);
        stdInPow = arg.stdInPow;
        // outPortInfo is optional and may be absent
        outPortInfo = arg.outPortInfo == null ? null : new AsnPowerPortInfo(arg.outPortInfo);
        stdOutPow = arg.stdOutPow;
        maxWorkPow = arg.maxWorkPow;
        minWorkPow = arg.minWorkPow;
        maxInPow = arg.maxInPow;
        minInPow = arg.minInPow;
        maxCFPInPow = arg.maxCFPInPow;
        minCFPInPow = arg.minCFPInPow;
        maxOutPow = arg.maxOutPow;
        minOutPow = arg.minOutPow;
        maxRefOutPow = arg.maxRefOutPow;
        minRefOutPow = arg.minRefOutPow;
        maxCFPOutPow = arg.maxCFPOutPow;
        minCFPOutPow = arg.minCFPOutPow;
        maxDefInPow = arg.maxDefInPow;
        minDefInPow = arg.minDefInPow;
        maxCFPDefInPow = arg.maxCFPDefInPow;
        minCFPDefInPow = arg.minCFPDefInPow;
    }

    /**
     * Opens a sequence, writes each member in declaration order and closes it with finishedBy on
     * the number that serializeSequence returned; inPortInfo is written unconditionally, so it
     * must be non-null.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(fiberId);
        inPortInfo.serialize(enc);
        enc.serializeInteger(stdInPow);
        // Null means absent: nothing is written for outPortInfo, so the element that follows
        // stdInPow is stdOutPow and the reader has to detect the gap by tag.
        if (outPortInfo != null)
        {
            outPortInfo.serialize(enc);
        }
        enc.serializeInteger(stdOutPow);
        enc.serializeInteger(maxWorkPow);
        enc.serializeInteger(minWorkPow);
        enc.serializeInteger(maxInPow);
        enc.serializeInteger(minInPow);
        enc.serializeInteger(maxCFPInPow);
        enc.serializeInteger(minCFPInPow);
        enc.serializeInteger(maxOutPow);
        enc.serializeInteger(minOutPow);
        enc.serializeInteger(maxRefOutPow);
        enc.serializeInteger(minRefOutPow);
        enc.serializeInteger(maxCFPOutPow);
        enc.serializeInteger(minCFPOutPow);
        enc.serializeInteger(maxDefInPow);
        enc.serializeInteger(minDefInPow);
        enc.serializeInteger(maxCFPDefInPow);
        enc.serializeInteger(minCFPDefInPow);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the members back in exactly the order serialize writes them and fills this object in
     * place; inPortInfo is reused rather than replaced, so it must not be null. finishedBy ends
     * the sequence begun by deserializeSequence.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        fiberId = dec.deserializeIntegerAsInt();
        inPortInfo.deserialize(dec);
        stdInPow = dec.deserializeIntegerAsInt();
        // Asks the decoder whether the optional element with the tag built from 0x00 and 16 is
        // absent. Only when it is not absent is a new AsnPowerPortInfo created and decoded;
        // otherwise outPortInfo keeps its current value, which is null on a freshly constructed
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(0x00, 16)))
        {
            outPortInfo = new AsnPowerPortInfo();
            outPortInfo.deserialize(dec);
        }
        stdOutPow = dec.deserializeIntegerAsInt();
        maxWorkPow = dec.deserializeIntegerAsInt();
        minWorkPow = dec.deserializeIntegerAsInt();
        maxInPow = dec.deserializeIntegerAsInt();
        minInPow = dec.deserializeIntegerAsInt();
        maxCFPInPow = dec.deserializeIntegerAsInt();
        minCFPInPow = dec.deserializeIntegerAsInt();
        maxOutPow = dec.deserializeIntegerAsInt();
        minOutPow = dec.deserializeIntegerAsInt();
        maxRefOutPow = dec.deserializeIntegerAsInt();
        minRefOutPow = dec.deserializeIntegerAsInt();
        maxCFPOutPow = dec.deserializeIntegerAsInt();
        minCFPOutPow = dec.deserializeIntegerAsInt();
        maxDefInPow = dec.deserializeIntegerAsInt();
        minDefInPow = dec.deserializeIntegerAsInt();
        maxCFPDefInPow = dec.deserializeIntegerAsInt();
        minCFPDefInPow = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a brace-delimited listing with one field per line, each line prefixed by indent + 2
     * spaces; nested port records receive that deeper indent so their own fields line up one level
     * further in.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("fiberId = ");
        os.print(fiberId);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("inPortInfo = ");
        inPortInfo.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("stdInPow = ");
        os.print(stdInPow);
        os.println(',');
        // The optional record's label and contents are printed only when it is present.
        if (outPortInfo != null)
        {
            for (int i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }
            os.print("outPortInfo = ");
            outPortInfo.print(os, indent + 2);
        }
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("stdOutPow = ");
        os.print(stdOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("maxWorkPow = ");
        os.print(maxWorkPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("minWorkPow = ");
        os.print(minWorkPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("maxInPow = ");
        os.print(maxInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("minInPow = ");
        os.print(minInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("maxCFPInPow = ");
        os.print(maxCFPInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("minCFPInPow = ");
        os.print(minCFPInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("maxOutPow = ");
        os.print(maxOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("minOutPow = ");
        os.print(minOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("maxRefOutPow = ");
        os.print(maxRefOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("minRefOutPow = ");
        os.print(minRefOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("maxCFPOutPow = ");
        os.print(maxCFPOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("minCFPOutPow = ");
        os.print(minCFPOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("maxDefInPow = ");
        os.print(maxDefInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("minDefInPow = ");
        os.print(minDefInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("maxCFPDefInPow = ");
        os.print(maxCFPDefInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("minCFPDefInPow = ");
        os.print(minCFPDefInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Convenience form that starts the listing at indent 0.
     */
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

}
