/*
 * Keeps QAsnSPRingBaseInfo records in a Vector and encodes them as one sequence-of in which each
 * element encodes itself. It decodes elements back until the decoder reports the sequence-of
 * finished, and prints them as an indented list.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class defines QAsnSPRingBaseInfoList.
 */
public class QAsnSPRingBaseInfoList extends Vector implements FStruct
{
    public QAsnSPRingBaseInfoList()
    {
    }

    /**
     * Adds the same element objects held by arg rather than copies, so a change to an element
     * shows through both lists. An element that is not a QAsnSPRingBaseInfo throws
     * ClassCastException.
     */
    public QAsnSPRingBaseInfoList(QAsnSPRingBaseInfoList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnSPRingBaseInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnSPRingBaseInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy reports whether the sequence-of opened above is used up, so an empty encoding
        // adds no elements. Each pass decodes one new record and appends it after whatever the
        // list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSPRingBaseInfo tmp = new QAsnSPRingBaseInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and a newline, and the last element is followed by a
     * newline. An empty list prints just the header line and the closing brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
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
            ((QAsnSPRingBaseInfo)e.nextElement()).print(os, indent + 2);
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
        return (baos.toString());
    }
}
