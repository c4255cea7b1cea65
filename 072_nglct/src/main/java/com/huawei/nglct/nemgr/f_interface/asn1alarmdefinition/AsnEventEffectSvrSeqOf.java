/*
 * Keeps an ordered list of AsnEventEffectSvrStru entries in a Vector and encodes it as a
 * sequence-of, one element after another in list order. Decoding appends each element it reads to
 * the existing contents until the decoder reports the end of the sequence-of. print places the
 * elements inside braces, separated by commas, each indented two spaces past the list's own
 * indent.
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
public class AsnEventEffectSvrSeqOf extends Vector implements FStruct
{

    public AsnEventEffectSvrSeqOf()
    {
    	super();
    }

    /**
     * Only element references are copied, so the new list and the source share the same
     * AsnEventEffectSvrStru objects.
     */
    public AsnEventEffectSvrSeqOf(AsnEventEffectSvrSeqOf arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((AsnEventEffectSvrStru) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();)
            ((AsnEventEffectSvrStru) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass creates one element and decodes it; the loop stops when finishedBy returns
        // true for this sequence-of, so an empty one adds no elements.
        while (!dec.finishedBy (seq_of_nr))
        {
            AsnEventEffectSvrStru tmp = new AsnEventEffectSvrStru();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnEventEffectSvrSeqOf --");
        boolean nonePrinted = true;
        os.println('{' + " -- SEQUENCE OF --");

        // A comma and newline come before every element except the first, so three elements print
        // as A, B and C with two separating commas.
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
            {os.println(',');}

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++)
            {os.print(' ');}

            ((AsnEventEffectSvrStru) e.nextElement()).print(os, indent + 2);

            // The last element ends with a newline instead of a comma, so the closing brace starts
            // on its own line.
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++)
        {os.print(' ');}

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
