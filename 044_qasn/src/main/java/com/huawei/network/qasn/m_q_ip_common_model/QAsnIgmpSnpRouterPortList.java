/*
 * Holds an ordered, growable collection of QAsnIgmpSnpRouterPort records on top of Vector. It
 * converts the collection to and from the encoder/decoder stream as a sequence-of, one element
 * after another in list order. deserialize builds fresh elements and appends them. print and
 * toString render the list as brace-delimited text, using each element's own print.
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

public class QAsnIgmpSnpRouterPortList extends Vector implements FStruct
{

    /** Constructor */
    public QAsnIgmpSnpRouterPortList(){}

    /** Copy constructor */
    public QAsnIgmpSnpRouterPortList(QAsnIgmpSnpRouterPortList arg)
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() )
        {
           // Adds the same element objects, so the new list and arg share their
           // QAsnIgmpSnpRouterPort instances; the cast throws ClassCastException if arg holds
           // another type.
           this.addElement( (QAsnIgmpSnpRouterPort)e.nextElement() );
        }
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
             ((QAsnIgmpSnpRouterPort)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Reads elements until finishedBy reports that the sequence-of identified by seq_of_nr is
        // used up; elements are appended, so anything already in this list stays ahead of them.
        while (!dec.finishedBy(seq_of_nr))
        {
            // create a new instance and add it to the vector
            QAsnIgmpSnpRouterPort tmp = new QAsnIgmpSnpRouterPort();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    public void print (PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
             // A comma and newline go before every element except the first, and a newline follows
             // the last. For two elements at indent 0 the result is the header, two lines each
             // starting with two spaces with only the first ending in a comma, then '}'. An empty
             // list prints just the header and '}'.
             if (!nonePrinted) os.println(',');
             nonePrinted = false;

             for (int ii=0; ii<indent+2; ii++) os.print(' ');
             ( (QAsnIgmpSnpRouterPort)e.nextElement()).print(os, indent+2);

             if (!e.hasMoreElements()) os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString ()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
