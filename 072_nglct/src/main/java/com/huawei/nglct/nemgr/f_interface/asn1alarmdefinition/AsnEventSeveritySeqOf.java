/*
 * Keeps an ordered list of AsnEventSeverityStru entries in a Vector and encodes it as a
 * sequence-of, with the elements written in list order. deserialize decodes elements until the
 * decoder reports the sequence-of finished and appends each one after any entries already present.
 * print shows the elements inside braces, separated by commas, each nested two spaces deeper than
 * the list.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEventSeveritySeqOf extends Vector implements FStruct
{

    public AsnEventSeveritySeqOf()
    {
    	super();
    }

    /**
     * The copy shares its element objects with the source, because only their references are
     * added.
     */
    public AsnEventSeveritySeqOf(AsnEventSeveritySeqOf arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((AsnEventSeverityStru) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();)
            ((AsnEventSeverityStru) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves as the loop test, so elements are decoded one at a time until it
        // returns true; an empty sequence-of leaves the list unchanged.
        while (!dec.finishedBy (seq_of_nr))
        {
            AsnEventSeverityStru tmp = new AsnEventSeverityStru();

            tmp.deserialize(dec);

            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnEventSeveritySeqOf --");

        boolean nonePrinted = true;

        os.println('{' + " -- SEQUENCE OF --");

        // Every element except the first is preceded by a comma and newline, and only the last is
        // followed by a plain newline before the closing brace.
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
            {os.println(',');}

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}

            ((AsnEventSeverityStru) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements())
            {os.println();}
        }

        for (int ii = 0; ii < indent; ii++){os.print(' ');}

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
