/*
 * Keeps an ordered list of QAsnLoopbackIP entries in a Vector and encodes, decodes and prints them
 * as a sequence-of. Each element's work is delegated to QAsnLoopbackIP in list order.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLoopbackIPList extends Vector implements FStruct 
{
    public QAsnLoopbackIPList()
    {
    }

    /**
     * Adds the same element objects that arg holds, so both lists refer to shared QAsnLoopbackIP
     * instances, and any other element type fails the cast.
     */
    public QAsnLoopbackIPList(QAsnLoopbackIPList arg)
    {
        QAsnLoopbackIP tmp = null;
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            tmp = (QAsnLoopbackIP) e.nextElement();
            this.addElement(tmp);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr= enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnLoopbackIP) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded elements after any already in the list until finishedBy reports the
     * sequence-of closed; an empty sequence adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr= dec.deserializeSequenceOf();
        while (! dec.finishedBy(seq_of_nr))
        {
            QAsnLoopbackIP tmp= new QAsnLoopbackIP();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and newline, and the last one ends with a plain newline.
     * An empty list prints only the header line and the closing brace at indent.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted=false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnLoopbackIP) e.nextElement()).print(os,indent + 2);
            if (! e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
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
        print(ps);
        ps.close();
        return baos.toString();
    }
}
