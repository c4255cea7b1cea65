/*
 * Keeps an ordered list of port ARP statistics records in a Vector and encodes or decodes them as
 * one SEQUENCE OF, handing each element to its own serialize, deserialize and print. The order of
 * elements in the Vector is the order on the wire and in the printed text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ARP各端口接收发送报文统计列表
 */
public  class  QAsnNEArpPortPktstatList  extends Vector  implements FStruct
{
    public QAsnNEArpPortPktstatList()
    {
    }

    /**
     * Copies element references, not records: both lists then share the same QAsnNEArpPortPktstat
     * objects, and an element of another type in orig throws ClassCastException at the cast.
     */
    public QAsnNEArpPortPktstatList(QAsnNEArpPortPktstatList orig)
    {
        Enumeration enme = orig.elements();
        while (enme.hasMoreElements() )
        {
            this.addElement((QAsnNEArpPortPktstat) enme.nextElement());
        }
    }

    /**
     * Every element is cast to QAsnNEArpPortPktstat, so the list must hold only that type when it
     * is encoded.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration enme = elements();
        while (enme.hasMoreElements() )
        {
            ((QAsnNEArpPortPktstat) enme.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr_arpportpktstat = dec.deserializeSequenceOf();
        // Elements are read until finishedBy reports the end of the sequence. Each one is decoded
        // into a new record and appended after any elements already in the list; an empty sequence
        // adds nothing.
        while (!dec.finishedBy(seq_of_nr_arpportpktstat) )
        {
            QAsnNEArpPortPktstat tmp_item = new QAsnNEArpPortPktstat();
            tmp_item.deserialize(dec);
            addElement(tmp_item);
        }
    }

    /**
     * A comma ends each element line except the last, which gets a plain newline. With two
     * elements at indent 0, the output is the header, the first element indented two spaces with a
     * comma, the second element, then the brace. An empty list prints only the header line and the
     * brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean just_started = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration enme = elements();
        while (enme.hasMoreElements() )
        {
            if (!just_started)
            {
                os.println(','); 
            }
            just_started = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnNEArpPortPktstat) enme.nextElement()).print(os, indent + 2);
            if (!enme.hasMoreElements() )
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

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
