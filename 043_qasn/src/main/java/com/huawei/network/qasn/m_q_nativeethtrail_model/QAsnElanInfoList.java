/*
 * Keeps an ordered list of QAsnElanInfo elements on top of Vector and moves it through the encoder
 * and decoder as one sequence-of value, with a text dump besides. serialize opens a sequence-of,
 * writes each element in list order and closes it with the number the open call returned.
 * deserialize mirrors that and appends each decoded element, so element order survives a round
 * trip. print writes the elements comma-separated inside braces, and toString captures that output
 * as a string.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnElanInfoList extends Vector implements FStruct
{
    public QAsnElanInfoList()
    {
    }
    /**
     * The new list holds the same QAsnElanInfo objects as arg, not copies of them. An element of
     * any other type makes the cast throw ClassCastException.
     */
    public QAsnElanInfoList(QAsnElanInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnElanInfo)e.nextElement());
        }
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The returned number identifies this open sequence-of and has to be handed to finishedBy
        // to close it; each element's serialize opens and closes its own.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnElanInfo)e.nextElement()).serialize(enc);
        
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int   seq_of_nr      = dec.deserializeSequenceOf();
        // Reads until the decoder reports the sequence-of opened above is done, so an empty
        // encoded list adds nothing. Decoded elements are appended, so entries already in the list
        // stay in front of them.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnElanInfo tmp = new QAsnElanInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        
        }
    }
    public void print(java.io.PrintStream os,
                      int indent)
    {
        boolean nonePrinted          = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // A comma goes before every element but the first. The last element is followed by a
            // newline instead, so the closing brace starts a new line; with no elements only the
            // header line and the brace print.
            if (!nonePrinted)
            {
                os.println(',');
            
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            
            }
            ((QAsnElanInfo)e.nextElement()).print(os, indent + 2);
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
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream           ps   = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
