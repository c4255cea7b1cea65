/*
 * Keeps an ordered list of QAsnMulCastPort records in a raw Vector and encodes it as a
 * sequence-of. Each element is written and read through its own serialize and deserialize. On
 * input, elements are appended until the decoder's finishedBy reports the end of the sequence.
 * print and toString render all elements in one braced, comma-separated block.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMulCastPortList extends Vector implements FStruct
{

    public QAsnMulCastPortList()
    {
    }

    /**
     * The new list holds the same element objects as arg rather than copies, so a change made to
     * an element through one list shows in the other.
     */
    public QAsnMulCastPortList(QAsnMulCastPortList arg)
    {

        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
             addElement((QAsnMulCastPort)(((QAsnMulCastPort) e.nextElement())));
        }
    }

    /**
     * Elements are written in Vector order. Any element that is not a QAsnMulCastPort makes the
     * cast throw ClassCastException.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
             ((QAsnMulCastPort)(QAsnMulCastPort) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves as the loop test, and each pass reads one whole element. Nothing is
        // cleared first, so decoded elements are appended after any already present; an empty
        // sequence adds none.
        while (! dec.finishedBy(seq_of_nr) )
        {
             QAsnMulCastPort tmp = new QAsnMulCastPort();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            // A comma and newline go before every element except the first, and a plain newline
            // after the last. An empty list therefore prints its header line followed directly by
            // the indented closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }

            ((QAsnMulCastPort)(QAsnMulCastPort)e.nextElement()).print(os, indent+2);

            if (!e.hasMoreElements()) os.println();
        }

        for (int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
