/*
 * Holds threshold records in a Vector and encodes, decodes and prints them as one sequence-of.
 * Each loop casts elements to AsnPfmThrRecord, so any other element type causes a
 * ClassCastException on the next serialize or print.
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
 * AsnPfmThrRecordList ::= SEQUENCE OF AsnPfmThrRecord
 */
@Deprecated
public class AsnPfmThrRecordList extends Vector implements  FStruct
{
public AsnPfmThrRecordList()
{
    super();
}

/**
 * Adds the same record objects as arg, not copies, so a change to a record shows in both lists.
 */
public AsnPfmThrRecordList(AsnPfmThrRecordList arg)
{
    for(Enumeration e1 = arg.elements(); e1.hasMoreElements(); )
    {
        AsnPfmThrRecord obj1 = (AsnPfmThrRecord)e1.nextElement();

        addElement(obj1);
    }
}

@Override
public void serialize(Encoder enc) throws FStruException
{
    int seq_of_nr = enc.serializeSequenceOf();

    for(Enumeration e1 = this.elements(); e1.hasMoreElements(); )
    {
        AsnPfmThrRecord obj1 = (AsnPfmThrRecord)e1.nextElement();

        obj1.serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
}

@Override
public void deserialize(Decoder dec) throws FStruException
{
    int seq_of_nr = dec.deserializeSequenceOf();

    // Reads records until finishedBy reports the end of this sequence-of; decoded records are
    // appended after any elements already in the list.
    while (!dec.finishedBy(seq_of_nr))
    {
        AsnPfmThrRecord tmp = new AsnPfmThrRecord();

        tmp.deserialize(dec);

        addElement(tmp);
    }
}

@Override
public void print(PrintStream os, int indent)
{
    os.println("-- asn file name: AsnPfmThrRecordList --");

    boolean none_printed = true;

    os.println("{ -- SEQUENCE OF --");

    for(Enumeration e2 = this.elements(); e2.hasMoreElements(); )
    {
        AsnPfmThrRecord tmp = (AsnPfmThrRecord)e2.nextElement();

        // A comma is printed before every element except the first, and a newline follows the last
        // one; an empty list prints only the header lines and the closing brace.
        if (!none_printed) os.println(',');

        none_printed = false;

        for (int ii = 0; ii<indent+2; ii++) os.print(' ');

        tmp.print(os, indent+2);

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
