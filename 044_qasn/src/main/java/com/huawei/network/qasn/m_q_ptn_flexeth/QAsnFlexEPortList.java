/*
 * Keeps an ordered list of QAsnFlexEPort records and encodes, decodes and prints it as a SEQUENCE
 * OF, with each record doing its own work. Decoding loops until finishedBy reports that the
 * sequence opened at the start is exhausted.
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

public class QAsnFlexEPortList extends Vector implements FStruct
{
    public QAsnFlexEPortList()
    {
    }

    /**
     * Copies references only, so both lists share the same QAsnFlexEPort objects; a foreign
     * element type fails the cast.
     */
    public QAsnFlexEPortList(QAsnFlexEPortList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((QAsnFlexEPort)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            QAsnFlexEPort next = (QAsnFlexEPort)e.nextElement();
            next.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnFlexEPort tmp = new QAsnFlexEPort();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With two elements at indent 0 this prints the header line, two spaces, the first element, a
     * comma line, two spaces, the second element, a newline, then a closing brace with no newline
     * after it; an empty list prints only the header and the brace.
     */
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
            QAsnFlexEPort next = (QAsnFlexEPort)e.nextElement();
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
