/*
 * Keeps an ordered list of QAsnDisperseChannelInfo records and converts it to and from an encoded
 * sequence-of. Each element encodes or decodes itself in list order, between an opening call and a
 * matching finishedBy on the same marker. print renders the elements two spaces deeper, and
 * toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDisperseChannelList extends Vector
        implements FStruct
{
    public QAsnDisperseChannelList()
    {
    }

    /**
     * Adds the same element objects as the source list, so both lists share them and a change to
     * one element shows in both.
     */
    public QAsnDisperseChannelList(QAsnDisperseChannelList arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            this.addElement((QAsnDisperseChannelInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        {
            Enumeration e = this.elements();

            while (e.hasMoreElements())
            {
                ((QAsnDisperseChannelInfo) e.nextElement()).serialize(enc);
            }
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are appended to whatever the list already holds, so decode into an empty list;
        // an empty encoded sequence leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnDisperseChannelInfo tmp = new QAsnDisperseChannelInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os,
                      int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        {
            Enumeration e = this.elements();

            while (e.hasMoreElements())
            {
                if (!nonePrinted)
                {
                    os.println(',');
                }

                nonePrinted = false;

                for (int ii = 0; ii < indent + 2; ii++)
                {
                    os.print(' ');
                }

                ((QAsnDisperseChannelInfo) e.nextElement()).print(os, indent + 2);

                // Commas go only between elements. For example, two elements at indent 0 print as
                // the header line, "  a,", "  b" and "}", while an empty list prints just the
                // header and "}".
                if (!e.hasMoreElements())
                {
                    os.println();
                }
            }
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);

        this.print(ps);

        ps.close();

        return baos.toString();
    }
}
