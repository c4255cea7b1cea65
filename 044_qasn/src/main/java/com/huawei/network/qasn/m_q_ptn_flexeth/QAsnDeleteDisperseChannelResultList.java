/*
 * Holds an ordered list of QAsnDeleteDisperseChannelResult entries in a raw Vector and encodes it
 * as a SEQUENCE OF, each element delegating to its own methods. Every method casts its elements,
 * so an element of any other type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteDisperseChannelResultList extends Vector implements FStruct
{
    public QAsnDeleteDisperseChannelResultList()
    {
    }

    /**
     * Copies references only, so both lists hold the same result objects.
     */
    public QAsnDeleteDisperseChannelResultList(QAsnDeleteDisperseChannelResultList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnDeleteDisperseChannelResult)(QAsnDeleteDisperseChannelResult) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnDeleteDisperseChannelResult) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Reads one result per pass until finishedBy reports the end of the sequence, appending to
     * whatever the list already holds.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (! dec.finishedBy( seq_of_nr))
        {
            QAsnDeleteDisperseChannelResult tmp = new QAsnDeleteDisperseChannelResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For two elements it prints the opening line, then the first element followed by a comma
     * line, then the second element followed by a newline, then the closing brace. An empty list
     * prints just the opening line and the brace.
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
            ((QAsnDeleteDisperseChannelResult) e.nextElement()).print(os, indent + 2);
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

    /**
     * Returns the print output as a String decoded with the platform default charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
