/*
 * A Vector of QAsnOTNPortAttr entries that encodes as a SEQUENCE OF, with each element encoding
 * itself in list order, and decodes by appending new elements until the decoder reports the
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

public class QAsnOTNPortAttrList extends Vector implements FStruct
{
    public QAsnOTNPortAttrList()
    {
    }

    /**
     * The new list refers to the same QAsnOTNPortAttr objects as arg; the elements themselves are
     * not copied.
     */
    public QAsnOTNPortAttrList(final QAsnOTNPortAttrList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
           addElement((QAsnOTNPortAttr) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
       int seq_of_nr = enc.serializeSequenceOf();
       for (Enumeration e = this.elements(); e.hasMoreElements();)
          ((QAsnOTNPortAttr) e.nextElement()).serialize(enc);

       enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
       int seq_of_nr = dec.deserializeSequenceOf();
       // Each pass decodes one complete port attribute set into a fresh object and appends it.
       // Entries already in the list stay in place ahead of the decoded ones.
       while (!dec.finishedBy(seq_of_nr))
       {
          QAsnOTNPortAttr tmp = new QAsnOTNPortAttr();
          tmp.deserialize(dec);
          addElement(tmp);
       }

    }

    /**
     * Elements are separated by commas, and a newline follows only the last one. For example, two
     * entries print as opening line, first entry, comma, second entry, newline, closing brace.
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
           ((QAsnOTNPortAttr) e.nextElement()).print(os, indent + 2);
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
