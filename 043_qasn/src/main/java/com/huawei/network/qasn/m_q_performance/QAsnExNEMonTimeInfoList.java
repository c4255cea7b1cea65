/*
 * Keeps an ordered list of QAsnExNEMonTimeInfo entries in a Vector and converts the whole list to
 * and from the fstru encoding as one sequence-of. serialize writes each element in list order.
 * deserialize keeps creating and reading elements, appending each one, until the decoder reports
 * the end. print shows the elements separated by commas.
 */
package com.huawei.network.qasn.m_q_performance;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExNEMonTimeInfoList extends Vector implements FStruct
{
    /* Methods */
    public QAsnExNEMonTimeInfoList()
    {
        super();
    }

    /**
     * Shallow copy: the new list holds the same element objects as arg, so changing an element
     * through one list changes it in both. An element of another type throws ClassCastException at
     * the cast.
     */
    public QAsnExNEMonTimeInfoList(QAsnExNEMonTimeInfoList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((QAsnExNEMonTimeInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;

        // An empty list still writes the sequence-of opening and its end, with no elements in
        // between.
        seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnExNEMonTimeInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();

        // The result of finishedBy is the loop test. Elements are appended after any already in
        // the list, so deserializing into a non-empty list keeps the old entries first.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnExNEMonTimeInfo tmp = new QAsnExNEMonTimeInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        // A comma goes before every element except the first, and a newline follows the last. An
        // empty list prints only the header line and the closing brace.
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
             ((QAsnExNEMonTimeInfo) e.nextElement()).print(os, indent + 2);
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
