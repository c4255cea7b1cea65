/*
 * Holds QAsnUnionParaValue records in a Vector and encodes, decodes and prints them as one
 * sequence-of. Each element handles its own nested sequence. Elements are cast to
 * QAsnUnionParaValue on every pass, so an element of another type raises a ClassCastException when
 * the list is copied, serialized or printed.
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
public class QAsnUnionParaValueList extends Vector implements FStruct
{
    public QAsnUnionParaValueList()
    { }

    /**
     * Adds arg's elements by reference in their existing order. No QAsnUnionParaValue is
     * duplicated, so a change to one element shows in both lists.
     */
    public QAsnUnionParaValueList(QAsnUnionParaValueList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnUnionParaValue)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The sequence-of number returned here must be handed to finishedBy after the last
        // element, to close the list around the nested records.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnUnionParaValue)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // A fresh QAsnUnionParaValue is decoded and appended on each pass until
        // dec.finishedBy(seq_of_nr) returns true. For an empty sequence-of nothing is added.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnUnionParaValue tmp = new QAsnUnionParaValue();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Elements are joined with ",\n" and the last one is followed by a plain newline. An empty
        // list prints "{ -- SEQUENCE OF --" and then "}" with no element lines.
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
            ((QAsnUnionParaValue)e.nextElement()).print(os,indent + 2);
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
