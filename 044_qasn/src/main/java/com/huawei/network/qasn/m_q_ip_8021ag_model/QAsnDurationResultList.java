/*
 * Holds an ordered list of QAsnDurationResult records and moves it between the list form and an
 * encoded sequence-of. Encoding writes the records in list order between serializeSequenceOf and
 * finishedBy. Decoding creates one record per encoded entry until the Decoder reports the end.
 * print nests each record's own print output two spaces deeper, and toString captures that output
 * as a String.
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

/**
 * QAsnDurationResultList
 */
public class QAsnDurationResultList extends Vector
    implements FStruct
{
    /**
     * constructor
     */
    public QAsnDurationResultList()
    {
    }


    /**
     * constructor
     */
    public QAsnDurationResultList(QAsnDurationResultList arg)
    {
        Enumeration e = arg.elements();

        while(e.hasMoreElements())
        {
            // Only the references are copied, so both lists point to the same QAsnDurationResult
            // objects.
            addElement((QAsnDurationResult)( (QAsnDurationResult)e.nextElement()));
        }
    }

    /**
     * serialize
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // finishedBy receives this number to close the same sequence-of. An empty list still
        // produces an opened and closed sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration  e = elements();

        while(e.hasMoreElements())
        {
            ((QAsnDurationResult)(e.nextElement())).serialize(enc);

        }

        enc.finishedBy(seq_of_nr);

    } // end serialize method body


    /**
     * deserialize
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop runs until finishedBy reports the sequence is consumed. Each pass must read
        // exactly one record, or the next record would start at the wrong place.
        while(   !dec.finishedBy(seq_of_nr))
        {
            QAsnDurationResult tmp = new QAsnDurationResult();

            tmp.deserialize(dec);

            addElement(tmp);

        }

    } // end deserialize method body


    /**
     * print
     */
    public void print( PrintStream os, int indent )
    {
        boolean nonePrinted = true;
        int ii;

        os.println("{ -- SEQUENCE OF --");

        Enumeration  e = elements();

        while(e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            } // end if

            nonePrinted = false;

            for(ii=0;ii<indent+2;ii++)
            {
                os.print(' ');
            } // end for

            ((QAsnDurationResult)(e.nextElement())).print(os, indent+2);

            // A newline follows only the last element, so the closing brace starts its own line.
            // For two elements at indent 0 the output is the header, two spaces, the first record,
            // a comma and newline, two spaces, the second record, a newline, then '}'.
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        // With no elements, only the header line is printed, followed by the indent spaces and
        // '}'.
        for(ii=0;ii<indent;ii++)
        {
            os.print(' ');
        }

        os.print('}');

    } // end print method body


    /**
     * print
     */
    public void print ( PrintStream os)
    {
        print(os, 0);
    }


    /**
     * toString
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);

        ps.close();
        return baos.toString();
    }

} // end class QAsnDurationResultList
