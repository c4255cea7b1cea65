/*
 * Keeps an ordered list of QasnPimSm records in a Vector and converts it to and from the
 * Encoder/Decoder stream as a sequence-of, handling one element after another. print and toString
 * render the elements as indented text.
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

public class QasnPimSmList extends Vector implements FStruct
{
    public QasnPimSmList()
    {
    }

    /**
     * The new list holds the same element objects as arg, not copies, so a change to an element
     * shows in both lists. Any element that is not a QasnPimSm fails the cast.
     */
    public QasnPimSmList(QasnPimSmList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QasnPimSm)e.nextElement());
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
            ((QasnPimSm)e.nextElement()).serialize(enc);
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
            QasnPimSm tmp = new QasnPimSm();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // nonePrinted puts a comma before every element except the first, and a newline follows
        // the last. An empty list prints the header line and then "}".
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
            ((QasnPimSm)e.nextElement()).print(os, indent + 2);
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
