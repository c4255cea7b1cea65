/*
 * Keeps an ordered list of QAsnVrfParsing records in a Vector and converts it to and from the
 * Encoder/Decoder stream as a sequence-of, writing or reading one element after another. print and
 * toString render the elements as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrfParsingList extends Vector implements FStruct
{
    public QAsnVrfParsingList()
    {
    }

    /**
     * The new list holds the same element objects as arg, not copies, so a change to an element
     * shows in both lists. Any element that is not a QAsnVrfParsing fails the cast.
     */
    public QAsnVrfParsingList(QAsnVrfParsingList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnVrfParsing)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // Elements are written in list order between serializeSequenceOf and the matching
        // finishedBy.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnVrfParsing)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence adds nothing. Decoded
        // elements are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnVrfParsing tmp = new QAsnVrfParsing();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // nonePrinted puts a comma before every element except the first, and a newline follows
        // the last one. A two-element list prints the header line, the first element and a comma,
        // the second element, then "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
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
            ((QAsnVrfParsing)e.nextElement()).print(os, indent + 2);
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

    /**
     * Captures print(os, 0) in a buffer and returns it as a string.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
