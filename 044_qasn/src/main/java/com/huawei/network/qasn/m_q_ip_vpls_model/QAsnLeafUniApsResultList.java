/*
 * Holds an ordered list of QAsnLeafUniApsResult elements and maps it to and from a SEQUENCE OF
 * through the Encoder and Decoder. serialize opens the sequence, lets each element write itself in
 * list order, then closes it with the number the opening call returned. deserialize reads elements
 * until the decoder reports that same number finished. print and toString render the list as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLeafUniApsResultList extends Vector
    implements FStruct 
{       

    public QAsnLeafUniApsResultList()
    {
    }

    /**
     * Elements are added by reference, so the new list and arg hold the same element objects, and
     * changing an element through one list shows in the other.
     */
    public QAsnLeafUniApsResultList(final QAsnLeafUniApsResultList arg)
    {
        Enumeration e=arg.elements();
        while (e.hasMoreElements()) 
            addElement((QAsnLeafUniApsResult)((QAsnLeafUniApsResult)e.nextElement()));
    }       


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr=enc.serializeSequenceOf();
        Enumeration e=elements();
        while (e.hasMoreElements()) 
            ((QAsnLeafUniApsResult)((QAsnLeafUniApsResult)e.nextElement())).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }       


    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Decoded elements are appended after any already held, so decoding into a non-empty list
        // keeps the old elements in front.
        int seq_of_nr=dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnLeafUniApsResult tmp=new QAsnLeafUniApsResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }       


    public void print(PrintStream os, int indent)
    {
boolean nonePrinted=true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e=elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted=false;
            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            ((QAsnLeafUniApsResult)((QAsnLeafUniApsResult)e.nextElement())).print(os,indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }       

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }       


}
