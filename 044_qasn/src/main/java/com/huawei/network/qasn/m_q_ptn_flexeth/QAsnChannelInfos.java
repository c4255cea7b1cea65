/*
 * Holds an ordered list of QAsnChannelInfo records in a raw Vector and encodes it as a SEQUENCE
 * OF. Each element does its own serialize, deserialize and print. Every element must be a
 * QAsnChannelInfo, since each method casts it, and any other type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnChannelInfos extends Vector implements FStruct
{
    public QAsnChannelInfos()
    {
    }

    /**
     * Adds the same element objects as arg, so the two lists share their records; a change to a
     * record shows in both.
     */
    public QAsnChannelInfos(QAsnChannelInfos arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnChannelInfo)(QAsnChannelInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnChannelInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Reads one record per pass until finishedBy reports the end of the sequence. Records are
     * appended after any elements already in the list, which is not cleared first.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (! dec.finishedBy( seq_of_nr))
        {
            QAsnChannelInfo tmp = new QAsnChannelInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Separates elements with a comma line and indents each by indent + 2. An empty list prints
     * only the opening line and the closing brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            if (! nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnChannelInfo) e.nextElement()).print(os, indent + 2);
            if (! e.hasMoreElements())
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
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
