/*
 * Keeps an ordered, growable list of QAsnDurationPara elements and converts it to and from an
 * encoded sequence-of. serialize opens a sequence-of on the Encoder, has each element write itself
 * in list order, then closes it. deserialize appends decoded elements until the Decoder reports
 * the sequence is finished. print and toString render the same list as indented text.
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
 * QAsnDurationParaList
 */
public class QAsnDurationParaList extends Vector
    implements FStruct
{
    /**
     * constructor
     */
    public QAsnDurationParaList()
    {
    }


    /**
     * constructor
     */
    public QAsnDurationParaList(QAsnDurationParaList arg)
    {
        Enumeration e = arg.elements();

        while(e.hasMoreElements())
        {
            // The new list holds arg's element objects themselves, not copies, so a change made to
            // an element through either list shows in both.
            addElement((QAsnDurationPara)( (QAsnDurationPara)e.nextElement()));
        }
    }

    /**
     * serialize
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is passed to finishedBy below. That pairing closes this
        // sequence-of after all the elements have been written.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration  e = elements();

        while(e.hasMoreElements())
        {
            ((QAsnDurationPara)(e.nextElement())).serialize(enc);

        }

        enc.finishedBy(seq_of_nr);

    } // end serialize method body


    /**
     * deserialize
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // An empty encoded sequence ends the loop at once. Decoded elements are appended after any
        // already in the list, because the list is not cleared first.
        while(   !dec.finishedBy(seq_of_nr))
        {
            QAsnDurationPara tmp = new QAsnDurationPara();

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
            // The separator goes before every element except the first, so n elements get n-1
            // commas.
            if (!nonePrinted)
            {
                os.println(',');
            } // end if

            nonePrinted = false;

            for(ii=0;ii<indent+2;ii++)
            {
                os.print(' ');
            } // end for

            ((QAsnDurationPara)(e.nextElement())).print(os, indent+2);

            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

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

        // Closing the stream flushes it into baos before the text is read. baos.toString decodes
        // the bytes with the platform default charset.
        ps.close();
        return baos.toString();
    }

} // end class QAsnDurationParaList
