/*
 * Holds an ordered, growable list of QAsnEthSvcOAMLBKeyInfo elements and converts it to and from
 * the encoder's sequence-of form. serialize opens a sequence-of, has each element write itself in
 * list order, and closes it with the number the open returned. deserialize reads elements until
 * the decoder reports that number finished. print renders the same elements as indented text, and
 * toString calls it at indent zero.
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

public class QAsnEthSvcOAMLBKeyInfoList extends Vector implements FStruct
{
    /**
     * FStruct::QAsnEthSvcOAMLBKeyInfoList constructor, sets its sub-elements to default values.
     */
    public QAsnEthSvcOAMLBKeyInfoList()
    {
    }

    /**
     * FStruct::QAsnEthSvcOAMLBKeyInfoList copy constructor, sets its sub-elements to parameter values.
     */
    public QAsnEthSvcOAMLBKeyInfoList(QAsnEthSvcOAMLBKeyInfoList other)
    {
        // The new list adds the same element objects that other holds, not new copies, so an
        // element changed through one list shows the change through the other.
        QAsnEthSvcOAMLBKeyInfo element = null;
        
        Enumeration e = other.elements();
        while (e.hasMoreElements())
        {
            element = (QAsnEthSvcOAMLBKeyInfo) e.nextElement();
            addElement(element);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        QAsnEthSvcOAMLBKeyInfo tmp= null;
        
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            tmp = (QAsnEthSvcOAMLBKeyInfo) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Decoded elements are appended after any already in the list, because the list is not
        // cleared first, so decoding into a used list keeps the old entries at the front.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnEthSvcOAMLBKeyInfo tmp = new QAsnEthSvcOAMLBKeyInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent)
    {
        // Tracks whether an element has been written, so that a comma goes between elements and
        // not before the first. With indent 0 and two elements the output is the header line, then
        // two spaces and the first element, then a comma line, then two spaces and the second,
        // then a newline and '}'. An empty list gives the header line followed directly by '}'.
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
            ((QAsnEthSvcOAMLBKeyInfo) e.nextElement()).print(os, indent + 2);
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

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
