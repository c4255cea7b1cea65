/*
 * Keeps QAsnUniResIDAndName records in a Vector and encodes, decodes and prints them as one
 * sequence-of. Each pass casts the elements to QAsnUniResIDAndName, so an element of any other
 * type raises a ClassCastException when the list is copied, serialized or printed.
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

@SuppressWarnings("serial")
public class QAsnUniResIDAndNameList extends Vector implements FStruct
{
    public QAsnUniResIDAndNameList()
    { }

    /**
     * Adds arg's element references in order without copying the records, so both lists hold the
     * same objects.
     */
    public QAsnUniResIDAndNameList(QAsnUniResIDAndNameList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnUniResIDAndName)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Each record writes its own nested sequence inside this sequence-of, and the list is
        // closed only after the last one.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnUniResIDAndName)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes records until dec.finishedBy(seq_of_nr) returns true. Each record is appended
        // after any elements already in the list. For an empty sequence-of the loop body never
        // runs.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnUniResIDAndName tmp = new QAsnUniResIDAndName();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Commas go only between elements. With two elements the output is the header line,
        // element one, ",\n", element two, "\n" and then "}". An empty list prints the header line
        // followed directly by "}".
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
            for (int ii=0; ii<indent+2; ii++)
                os.print(' ');
            ((QAsnUniResIDAndName)e.nextElement()).print(os,indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++)
        os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
