/*
 * Keeps an ordered list of AsnEventAutoRepStru entries in a Vector and encodes it as a
 * sequence-of, with each element writing itself in list order. deserialize reads elements until
 * the decoder reports the sequence-of finished and appends each one to whatever the list already
 * holds. print lists the elements inside braces, separated by commas, each nested two spaces
 * deeper.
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
public class AsnEventAutoRepSeqOf extends Vector implements FStruct
{
    public AsnEventAutoRepSeqOf()
    {
        return;
    }

    /**
     * The copy holds the same element objects as the source, not copies of them, so a change made
     * to an element through one list shows in the other.
     */
    public AsnEventAutoRepSeqOf(AsnEventAutoRepSeqOf arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((AsnEventAutoRepStru) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();)
            ((AsnEventAutoRepStru) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is also the loop test: each pass decodes one element until it returns true,
        // and an empty sequence-of adds nothing.
        while (!dec.finishedBy (seq_of_nr))
            {
                AsnEventAutoRepStru tmp = new AsnEventAutoRepStru();

                tmp.deserialize(dec);
                addElement(tmp);
            }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnEventAutoRepSeqOf --");

        boolean nonePrinted = true;

        os.println('{' + " -- SEQUENCE OF --");

        // For two elements A and B the output is A's dump, then "," and a newline, then B's dump
        // and a newline; with no elements only the header lines and "}" are printed.
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
                os.println(',');

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((AsnEventAutoRepStru) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
