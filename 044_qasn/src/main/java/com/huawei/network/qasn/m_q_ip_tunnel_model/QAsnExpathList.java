/*
 * Keeps an ordered list of QAsnExpath elements and moves it through the fstru Encoder and Decoder
 * as a sequence-of, delegating each element to its own serialize or deserialize. print writes an
 * indented text form, and toString returns that text. Both text methods build on print(os,
 * indent).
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

public class QAsnExpathList extends Vector implements FStruct
{
    public
    QAsnExpathList()
    {
    }

    public
    QAsnExpathList(QAsnExpathList other)
    {
        Enumeration e=other.elements();
        while(e.hasMoreElements())
        {
            addElement((QAsnExpath)(QAsnExpath)e.nextElement());
        }
    }

    public void
    serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr;

        // The number returned here identifies this sequence-of and must be passed to finishedBy
        // after the last element. Without that call the encoder is not told where the list ends.
        seq_of_nr=enc.serializeSequenceOf();
        Enumeration e=elements();
        while(e.hasMoreElements())
        {
            ((QAsnExpath)(QAsnExpath)e.nextElement()).serialize(enc);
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
            QAsnExpath tmp=new QAsnExpath();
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
            // A comma and newline go before every element except the first, and a bare newline
            // follows only the last. At indent 0, two elements print as the header line, two
            // spaces and the first element, a comma line, two spaces and the second element, a
            // newline, then the closing brace. An empty list prints only the header line and the
            // brace.
            if(!nonePrinted) os.println(',');
            nonePrinted=false;
            for(int ii=0; ii<(indent+2); ii++)
                os.print(' ');
            ((QAsnExpath)(QAsnExpath)e.nextElement()).print(os, indent+2);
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
