/*
 * A growable list of test case descriptions, encoded as a SEQUENCE OF in which each element is a
 * QAsnTestCaseInfo that writes its own SEQUENCE. Decoding builds one new QAsnTestCaseInfo per
 * encoded element until the SEQUENCE OF ends. Printing nests each element's text two spaces deeper
 * than the list's braces.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTestCaseInfoList extends Vector
	implements FStruct
{

    public QAsnTestCaseInfoList()
    {
    }

    /**
     * This is a shallow copy: both lists hold the same QAsnTestCaseInfo objects, so a change to
     * one element shows in both.
     */
    public QAsnTestCaseInfoList(QAsnTestCaseInfoList other)
    {
        for(Enumeration e = other.elements(); e.hasMoreElements();)
        {
            addElement((QAsnTestCaseInfo)(QAsnTestCaseInfo)e.nextElement());
        }

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Elements are written in list order, each as its own untagged SEQUENCE, and finishedBy
        // closes the list afterward.
        for(Enumeration e = elements(); e.hasMoreElements(); ((QAsnTestCaseInfo)(QAsnTestCaseInfo)e.nextElement()).serialize(enc));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test, and one element is decoded per pass. Each element
        // starts from a new instance, so its unset mandatory ints default to -1 and its absent
        // optional fields to null. Decoded elements are added after any existing contents.
        for(; !dec.finishedBy(seq_of_nr);)
        {
            QAsnTestCaseInfo tmp = new QAsnTestCaseInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream ps, int indent)
    {
        boolean nonePrinted = true;
        ps.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) 
        {
            if(!nonePrinted)
            {
                ps.println(',');
            }
            nonePrinted = false;
            // The indentation places each element's opening brace. The element then prints its
            // fields at indent + 2 and its closing brace at indent + 2 as well.
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ((QAsnTestCaseInfo)(QAsnTestCaseInfo)e.nextElement()).print(ps, indent + 2);
            // Only the last element is followed by a newline, and earlier elements get a comma
            // plus a newline. An empty list prints the header line and then the closing brace.
            if(!e.hasMoreElements())
            {
                ps.println();
            }
        }
        for(int ii = 0; ii < indent; ii++)
        {
            ps.print(' ');
        }

        ps.print('}');
    }

    public void print(PrintStream ps)
    {
        print(ps, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bo);
        print(ps);
        ps.close();
        return bo.toString();
    }
}
