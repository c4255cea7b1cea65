/*
 * Holds an ordered list of QAsnExpathKey elements and converts it to and from the fstru encoding
 * as a sequence-of. serialize opens a sequence-of on the Encoder, writes each element in list
 * order and closes it with the number the open call returned. deserialize does the same against
 * the Decoder. print renders the elements as indented text, and toString captures that text as a
 * String.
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

public class QAsnExpathKeyList extends Vector implements FStruct
{
    public
    QAsnExpathKeyList()
    {
    }

    /**
     * Copies element references, not elements: the new list holds the same QAsnExpathKey objects
     * as other, in the same order, so a change to one element shows through both lists.
     */
    public
    QAsnExpathKeyList(QAsnExpathKeyList other)
    {
        Enumeration e=other.elements();
        while(e.hasMoreElements())
        {
            addElement((QAsnExpathKey)(QAsnExpathKey)e.nextElement());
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
            ((QAsnExpathKey)(QAsnExpathKey)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void
    deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;

        seq_of_nr=dec.deserializeSequenceOf();
        // Reads elements until the decoder reports that the sequence-of opened above is finished.
        // Decoded elements are appended after any elements the list already holds.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnExpathKey tmp=new QAsnExpathKey();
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
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            ((QAsnExpathKey)(QAsnExpathKey)e.nextElement()).print(os, indent+2);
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
