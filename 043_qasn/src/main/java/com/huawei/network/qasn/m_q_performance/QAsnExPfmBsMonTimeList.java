/*
 * Keeps an ordered Vector of QAsnExPfmBsMonTime entries and converts it to and from the fstru
 * encoding as one sequence-of. serialize encodes every element in list order between the opening
 * and closing calls. deserialize reads elements until the decoder signals the end and appends each
 * one. print lists the elements with commas between them.
 */
package com.huawei.network.qasn.m_q_performance;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmBsMonTimeList extends Vector implements FStruct
{
    /* Methods */
    public QAsnExPfmBsMonTimeList()
    {
        super();
    }

    /**
     * Shallow copy that shares the element objects with arg. An element of another type fails with
     * ClassCastException.
     */
    public QAsnExPfmBsMonTimeList(QAsnExPfmBsMonTimeList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((QAsnExPfmBsMonTime) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;

        // With no elements, only the sequence-of opening and its closing are written.
        seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnExPfmBsMonTime) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();

        // Each pass creates a new entry, so decoded entries are never shared. They are appended
        // after any existing contents.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnExPfmBsMonTime tmp = new QAsnExPfmBsMonTime();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        // With two elements the output is: the header, the first element, a comma and newline, the
        // second element, a newline, then the closing brace. An empty list prints just the header
        // and the brace.
        for (Enumeration e = elements(); e.hasMoreElements(); )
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
             ((QAsnExPfmBsMonTime) e.nextElement()).print(os, indent + 2);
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

    public String toString()
    {
        java.io.ByteArrayOutputStream baos;
        baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
