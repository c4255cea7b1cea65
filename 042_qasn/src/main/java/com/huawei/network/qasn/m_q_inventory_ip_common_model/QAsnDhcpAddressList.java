/*
 * Holds an ordered, growable list of QAsnDhcpAddress entries and converts it to and from the
 * encoder's sequence-of form and to indented text. serialize writes each element in list order
 * between serializeSequenceOf and finishedBy. deserialize decodes entries one by one until
 * finishedBy reports the end, appending each to the list. print lays the elements out one per
 * block, separated by commas.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDhcpAddressList
    extends
        Vector
    implements
        FStruct
{
    public QAsnDhcpAddressList()
    {
    }

    /**
     * Shallow copy: the new list holds the same QAsnDhcpAddress objects as arg, so changing an
     * element through either list shows in both.
     */
    public QAsnDhcpAddressList(QAsnDhcpAddressList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnDhcpAddress)((QAsnDhcpAddress) e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnDhcpAddress)((QAsnDhcpAddress)e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test, so an empty sequence adds nothing. Decoded entries are
        // appended after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnDhcpAddress tmp = new QAsnDhcpAddress();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // A comma and newline go before every element except the first, and a newline follows
            // the last one, so the closing brace starts its own line. An empty list prints only
            // the header and the brace.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnDhcpAddress)((QAsnDhcpAddress)e.nextElement())).print(os, indent + 2);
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
