/*
 * Holds an ordered list of AsnSubRackInfo records and converts it to and from an Encoder/Decoder
 * stream as a SEQUENCE OF, plus an indented text dump. serialize takes a marker from
 * serializeSequenceOf, writes each element in list order, then closes with that marker.
 * deserialize keeps reading new elements until dec.finishedBy reports that marker's end. toString
 * captures the text that print builds, and print leaves each element's body to that element's own
 * print.
 */
package com.huawei.network.qasn.m_q_inventory_subrack;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSubRackInfoList extends java.util.Vector implements FStruct
{
    public AsnSubRackInfoList()
    {
    }

    /**
     * Copies only the list, so the new list holds the same AsnSubRackInfo objects as arg and a
     * change to one element shows in both.
     */
    public AsnSubRackInfoList(AsnSubRackInfoList arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            addElement((AsnSubRackInfo)e.nextElement());
        }
    }

    @Override
	public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        // Every element must be an AsnSubRackInfo; anything else added through the Vector API
        // makes the cast below throw ClassCastException.
        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            ((AsnSubRackInfo)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded elements are appended to whatever the list already holds, so deserialize into an
        // empty list to get only the decoded ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnSubRackInfo tmp;

            tmp = new AsnSubRackInfo();
            tmp.deserialize(dec);

            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            // A comma goes before every element except the first, so two elements at indent 0
            // print as "{ -- SEQUENCE OF --", "  e1,", "  e2", "}"; an empty list prints only the
            // header and the closing brace.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            ((AsnSubRackInfo)e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    @Override
	public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
