/*
 * Keeps an ordered list of QAsnL2TunelPkt records and converts it to and from the encoder's
 * sequence-of form. Encoding, decoding and printing of each record is handed to that record's own
 * methods. Every element is cast to QAsnL2TunelPkt, so an element of another type makes these
 * methods throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL2TunelPktList extends Vector
    implements FStruct
{

    public QAsnL2TunelPktList()
    {
    }

    /**
     * Only references are copied, so this list and arg hold the same QAsnL2TunelPkt objects.
     */
    public QAsnL2TunelPktList(QAsnL2TunelPktList arg)
    {
        QAsnL2TunelPkt element;
        for(Enumeration e = arg.elements(); e.hasMoreElements(); addElement(element))
            element = (QAsnL2TunelPkt)e.nextElement();

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnL2TunelPkt)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // The loop asks finishedBy(seq_of_nr) before each record and stops once the decoder
        // reports the sequence-of complete. Each record is decoded into a fresh QAsnL2TunelPkt and
        // appended after any existing elements.
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) 
        {
            QAsnL2TunelPkt tmp = new QAsnL2TunelPkt();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // none_printed suppresses the separator before the first element. Every later element is
        // preceded by ",", and a newline follows the last one, so one element prints with no comma
        // at all.
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!none_printed)
                os.println(',');
            none_printed = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnL2TunelPkt)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements())
                os.println();
        }

        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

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
