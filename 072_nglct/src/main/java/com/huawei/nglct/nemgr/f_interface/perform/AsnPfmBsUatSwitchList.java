/*
 * Holds an ordered list of AsnPfmBsUatSwitch objects and carries it through the fstru encoder and
 * decoder as a sequence-of, with an indented text dump for inspection. serialize opens a
 * sequence-of, has each element write itself in list order, then closes it with the handle the
 * open call returned. deserialize mirrors that, building and appending elements until the decoder
 * reports the sequence finished.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsUatSwitchList extends Vector implements FStruct
{
    // Constructors
    public AsnPfmBsUatSwitchList()
    {}

    /**
     * Adds the same element references that arg holds, so both lists share the switch objects; a
     * null arg throws NullPointerException.
     */
    public AsnPfmBsUatSwitchList(final AsnPfmBsUatSwitchList arg)
    {
        Enumeration e = arg.elements();

        while(e.hasMoreElements())
        {
            addElement((AsnPfmBsUatSwitch)e.nextElement());
        }
    }

    // Methods
    @Override
    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_of_nr;

        // The handle is kept and passed to finishedBy once every element is written; an empty list
        // writes only the open and the close.
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while(e.hasMoreElements())
        {
            ((AsnPfmBsUatSwitch)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();

        // Decoded elements are appended after whatever the list already holds, so call this on an
        // empty list to get only the decoded ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnPfmBsUatSwitch tmp = new AsnPfmBsUatSwitch();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(final PrintStream os, final int indent)
    {
        int ii;
        boolean nonePrinted = true;
        os.println("-- asn file name: AsnPfmBsUatSwitchList --");

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            // A comma and newline go before every element except the first, and a newline only
            // after the last, so no trailing comma appears; an empty list prints the two header
            // lines and the brace.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (ii=0; ii<(indent+2); ii++)
                os.print(' ');
            ((AsnPfmBsUatSwitch)e.nextElement()).print( os, indent+2 );
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print( final PrintStream os )
    {
        print( os, 0 );
    }
};
