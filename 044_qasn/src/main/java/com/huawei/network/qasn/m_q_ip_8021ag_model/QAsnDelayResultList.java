/*
 * Holds an ordered, Vector-backed list of QAsnDelayResult records and converts it to and from a
 * sequence-of through the fstru Encoder and Decoder, with each element encoding or decoding itself
 * inside the list's opening and closing. print nests each record two spaces deeper and separates
 * records with commas.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDelayResultList extends  Vector implements FStruct
{
    public QAsnDelayResultList()
    {
    }

    public QAsnDelayResultList(QAsnDelayResultList arg)
    {
        //shallow copy: the elements are shared with arg
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // The cast throws ClassCastException if arg holds any other type, because the raw
            // Vector accepts any object.
            addElement((QAsnDelayResult) e.nextElement());
        }
    }

    //serialize class instance
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc . serializeSequenceOf();

        //normal element
        Enumeration e = elements();
        // Elements are written in Vector order; an empty list writes only the opening and closing
        // of the sequence-of.
        while (e.hasMoreElements())
        {
            ((QAsnDelayResult) e.nextElement()).serialize(enc);
        }

        enc . finishedBy(seq_of_nr);
    }

    //deserialize class instance
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec . deserializeSequenceOf();

        //normal element
        while (! dec . finishedBy(seq_of_nr) ) {
            QAsnDelayResult tmp = new QAsnDelayResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        boolean nonePrinted = true;
        os . println("{ -- SEQUENCE OF --");

        //normal element
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // The comma goes before every element except the first, so with three records the
            // first two lines end in "," and the last ends in a plain newline.
            if (! nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnDelayResult) e.nextElement()).print(os, indent+2);

            // On the last element a newline puts the closing brace on its own line; an empty list
            // prints the header and then the brace directly.
            if (!e.hasMoreElements()) os.println();
        }

        for (ii=0; ii<indent; ii++) os.print(' ');
        os . print('}');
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

} //class QAsnDelayResultList
