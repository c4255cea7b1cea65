/*
 * A Vector of QAsnOTNPathServiceRange entries that encodes as a SEQUENCE OF, with each element
 * encoding itself in list order, and decodes by appending elements until the decoder reports the
 * sequence finished.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNPathServiceRangeList extends Vector implements FStruct
{
    public QAsnOTNPathServiceRangeList()
    {
    }

    /**
     * The new list holds the same element objects as arg rather than copies, so a change to an
     * element shows through both lists.
     */
    public QAsnOTNPathServiceRangeList(final QAsnOTNPathServiceRangeList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
           addElement((QAsnOTNPathServiceRange) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
       int seq_of_nr = enc.serializeSequenceOf();
       for (Enumeration e = this.elements(); e.hasMoreElements();)
          ((QAsnOTNPathServiceRange) e.nextElement()).serialize(enc);

       enc.finishedBy(seq_of_nr);
    }

    /**
     * Elements are appended to whatever the list already holds, so decoding into a non-empty list
     * keeps the old entries ahead of the new ones. An empty encoded sequence adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
       int seq_of_nr = dec.deserializeSequenceOf();
       while (!dec.finishedBy(seq_of_nr))
       {
          QAsnOTNPathServiceRange tmp = new QAsnOTNPathServiceRange();
          tmp.deserialize(dec);
          addElement(tmp);
       }

    }

    /**
     * A comma goes before every element except the first, and a newline follows the last, so an
     * empty list prints only the opening line and the closing brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();)
        {
           if (!nonePrinted) os.println(',');
           nonePrinted = false;

           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           ((QAsnOTNPathServiceRange) e.nextElement()).print(os, indent + 2);
           if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii = ii + 1) os.print(' ');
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
