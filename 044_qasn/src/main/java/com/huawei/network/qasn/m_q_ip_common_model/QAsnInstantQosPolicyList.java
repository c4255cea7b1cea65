/*
 * Holds an ordered, growable collection of QAsnInstantQosPolicy records on top of Vector. It
 * writes the collection to the encoder as a sequence-of, element by element in list order, and
 * reads it back by building one new record per encoded element. print and toString render the list
 * as brace-delimited text, with each record printed by its own print at two more spaces of indent.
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

public class QAsnInstantQosPolicyList extends Vector implements FStruct
{

    /** Constructor */
    public QAsnInstantQosPolicyList(){}

    /** Copy constructor */
    public QAsnInstantQosPolicyList(QAsnInstantQosPolicyList arg)
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() )
        {
           // Copies references only, so both lists hold the same QAsnInstantQosPolicy objects, and
           // a change to one record shows through either list.
           this.addElement( (QAsnInstantQosPolicy)e.nextElement() );
        }
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
             ((QAsnInstantQosPolicy)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Loops until finishedBy reports that no elements remain in this sequence-of; results are
        // appended, so a list that is not empty keeps its earlier elements in front.
        while (!dec.finishedBy(seq_of_nr))
        {
            // create a new instance and add it to the vector
            QAsnInstantQosPolicy tmp = new QAsnInstantQosPolicy();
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
             // The separator comes before every element except the first, so no comma follows the
             // last element; a single element prints as the header, one indented record and a
             // newline, then '}'.
             if (!nonePrinted) os.println(',');
             nonePrinted = false;

             for (int ii=0; ii<indent+2; ii++) os.print(' ');
             ( (QAsnInstantQosPolicy)e.nextElement()).print(os, indent+2);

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
