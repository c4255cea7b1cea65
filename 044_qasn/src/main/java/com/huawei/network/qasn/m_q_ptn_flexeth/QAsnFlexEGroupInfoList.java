/*
 * Holds an ordered, growable sequence of QAsnFlexEGroupInfo elements and maps it to and from an
 * encoded SEQUENCE OF by handing each element to its own serialize, deserialize and print. On
 * encode, the number returned when the sequence is opened is passed back to finishedBy to close
 * it. On decode, finishedBy is polled with that number to know when to stop reading elements.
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

public class QAsnFlexEGroupInfoList extends Vector implements FStruct
{
    public QAsnFlexEGroupInfoList()
    {
    }

    /**
     * Shallow copy: the new list holds the very same element objects as arg. Any element that is
     * not a QAsnFlexEGroupInfo makes the cast throw ClassCastException.
     */
    public QAsnFlexEGroupInfoList(QAsnFlexEGroupInfoList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((QAsnFlexEGroupInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            QAsnFlexEGroupInfo next = (QAsnFlexEGroupInfo)e.nextElement();
            next.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after any already in the list, so decoding into a
        // non-empty list keeps the old entries in front.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnFlexEGroupInfo tmp = new QAsnFlexEGroupInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{"+" -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0;ii < indent+2;ii++)
                os.print(' ');
            QAsnFlexEGroupInfo next = (QAsnFlexEGroupInfo)e.nextElement();
            next.print(os, indent+2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0;ii < indent;ii++)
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
