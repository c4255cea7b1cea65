/*
 * Keeps AsnPfmUATRecord elements in a Vector and moves them as one sequence-of. serialize writes
 * each record in list order, deserialize appends records until the sequence ends, and print shows
 * them comma-separated at indent+2. Every element must be an AsnPfmUATRecord, because each loop
 * casts to that type.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnPfmUATRecordList ::= SEQUENCE OF AsnPfmUATRecord
 */
@Deprecated
public class AsnPfmUATRecordList extends Vector implements  FStruct
{
public AsnPfmUATRecordList()
{
    super();
}

/**
 * The new list shares its element objects with arg; only the Vector itself is new.
 */
public AsnPfmUATRecordList(AsnPfmUATRecordList arg)
{
    for(Enumeration e1 = arg.elements(); e1.hasMoreElements(); )
    {
        AsnPfmUATRecord obj1 = (AsnPfmUATRecord)e1.nextElement();

        addElement(obj1);
    }
}

@Override
public void serialize(Encoder enc) throws FStruException
{
    int seq_of_nr = enc.serializeSequenceOf();

    for(Enumeration e1 = this.elements(); e1.hasMoreElements(); )
    {
        AsnPfmUATRecord obj1 = (AsnPfmUATRecord)e1.nextElement();

        obj1.serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
}

@Override
public void deserialize(Decoder dec) throws FStruException
{
    int seq_of_nr = dec.deserializeSequenceOf();

    // Records are appended, so decoding into a non-empty list keeps the old elements ahead of the
    // decoded ones.
    while (!dec.finishedBy(seq_of_nr))
    {
        AsnPfmUATRecord tmp = new AsnPfmUATRecord();

        tmp.deserialize(dec);

        addElement(tmp);
    }
}

@Override
public void print(PrintStream os, int indent)
{
    os.println("-- asn file name: AsnPfmUATRecordList --");

    boolean none_printed = true;

    os.println("{ -- SEQUENCE OF --");

    for(Enumeration e2 = this.elements(); e2.hasMoreElements(); )
    {
        AsnPfmUATRecord tmp = (AsnPfmUATRecord)e2.nextElement();

        if (!none_printed) os.println(',');

        none_printed = false;

        for (int ii = 0; ii<indent+2; ii++) os.print(' ');

        tmp.print(os, indent+2);

        // After the last element a newline takes the place of the comma, so the closing brace
        // starts on its own line at the caller's indent.
        if (!e2.hasMoreElements()) os.println();
    }

    for (int ii = 0; ii<indent; ii++) os.print(' ');

    os.print('}');
}

@Override
public void print(PrintStream os)
{
    print(os, 0);
}
}
