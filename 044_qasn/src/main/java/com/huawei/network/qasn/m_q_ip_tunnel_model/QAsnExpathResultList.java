/*
 * Wraps a list of QAsnExpathResult elements so it can be encoded and decoded as a fstru
 * sequence-of. Each element is handled by its own serialize, deserialize and print methods. The
 * list methods add the sequence-of framing on the wire and the braces and separators in text.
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

public class QAsnExpathResultList extends Vector implements FStruct
{
    public
    QAsnExpathResultList()
    {
    }

    /**
     * Shallow copy: the same QAsnExpathResult objects are added in the same order. Changing a
     * field of an element in one list changes it in the other.
     */
    public
    QAsnExpathResultList(QAsnExpathResultList other)
    {
        Enumeration e=other.elements();
        while(e.hasMoreElements())
        {
            addElement((QAsnExpathResult)(QAsnExpathResult)e.nextElement());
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
            ((QAsnExpathResult)(QAsnExpathResult)e.nextElement()).serialize(enc);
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
            // A new element is made for each loop pass, so every list slot gets its own object,
            // filled by that element's deserialize.
            QAsnExpathResult tmp=new QAsnExpathResult();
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
            ((QAsnExpathResult)(QAsnExpathResult)e.nextElement()).print(os, indent+2);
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
        // Closing the PrintStream flushes it, so the buffer holds all printed text before it is
        // turned into a String with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
