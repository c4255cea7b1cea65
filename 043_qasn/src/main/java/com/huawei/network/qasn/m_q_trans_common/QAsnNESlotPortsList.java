/*
 * A Vector of QAsnNESlotPorts elements that encodes and decodes itself as a sequence-of through
 * the fstru Encoder and Decoder, and renders itself as indented text. serialize opens the
 * sequence-of, has each element write itself in list order, then closes it with the number that
 * serializeSequenceOf returned. deserialize mirrors this, appending new elements until the decoder
 * reports the sequence finished. toString captures print's output in memory, so both show the same
 * layout.
 */
package com.huawei.network.qasn.m_q_trans_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNESlotPortsList extends Vector implements FStruct
{
    public QAsnNESlotPortsList()
    {
    }

    /**
     * Copies references only: the new list holds the same element objects as arg, so a change to
     * an element through one list shows in the other. A non-QAsnNESlotPorts element in arg throws
     * ClassCastException.
     */
    public QAsnNESlotPortsList(QAsnNESlotPortsList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((QAsnNESlotPorts) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((QAsnNESlotPorts) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are appended to whatever the list already holds, so decoding into a non-empty
        // list keeps the old elements ahead of the decoded ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnNESlotPorts tmp = new QAsnNESlotPorts();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os,
                      int indent)
    {
        // Commas go between elements only, and a newline follows the last one. An empty list
        // prints just the header line and the closing brace.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            ((QAsnNESlotPorts) e.nextElement()).print(os, indent + 2);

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

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
