/*
 * Stores an ordered list of QAsnFrrAttr entries and encodes, decodes and prints it as a fstru
 * sequence-of. Every per-element step is delegated to QAsnFrrAttr. The list methods supply the
 * framing: the sequence-of number on the wire, and braces and separators in text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFrrAttrList extends Vector implements FStruct
{
    public
    QAsnFrrAttrList()
    {
    }

    public
    QAsnFrrAttrList(QAsnFrrAttrList other)
    {
        Enumeration e=other.elements();
        while(e.hasMoreElements())
        {
            // Only references are copied, so both lists end up sharing the same QAsnFrrAttr
            // objects.
            addElement((QAsnFrrAttr)(QAsnFrrAttr)e.nextElement());
        }
    }

    public void
    serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr;

        seq_of_nr=enc.serializeSequenceOf();
        Enumeration e=elements();
        while(e.hasMoreElements())
        {
            ((QAsnFrrAttr)(QAsnFrrAttr)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void
    deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;

        seq_of_nr=dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr))
        {
            // Each new entry starts with iTunnelType -1 and empty nested attributes until its
            // deserialize overwrites them.
            QAsnFrrAttr tmp=new QAsnFrrAttr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void
    print(PrintStream os, int indent)
    {
        boolean nonePrinted=true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e=elements();
        while(e.hasMoreElements())
        {
            if(!nonePrinted) os.println(',');
            nonePrinted=false;
            // Elements are indented two columns past the list's own indent and printed with
            // indent+2, so their nested lines and closing braces line up under them.
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            ((QAsnFrrAttr)(QAsnFrrAttr)e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements())
            {
                os.println();
            }
        }
        for(int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void
    print(PrintStream os)
    {
        print(os, 0);
    }

    public String
    toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
