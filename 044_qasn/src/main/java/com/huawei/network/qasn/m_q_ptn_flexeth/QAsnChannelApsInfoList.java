/*
 * Keeps an ordered list of QAsnChannelApsInfo records and encodes them as one sequence-of, each
 * element using its own serialize in list order. deserialize reads records until the decoder
 * reports the sequence finished. print shows the elements separated by commas.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnChannelApsInfoList extends Vector implements FStruct
{

    public QAsnChannelApsInfoList()
    {
    }

    public QAsnChannelApsInfoList(QAsnChannelApsInfoList arg)
    {
        // Shallow copy: the same element objects are added, not new records. An element of any
        // other type throws ClassCastException.
        for(Enumeration e = arg.elements(); e.hasMoreElements(); addElement((QAsnChannelApsInfo)(QAsnChannelApsInfo)e.nextElement()));
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements(); ((QAsnChannelApsInfo)(QAsnChannelApsInfo)e.nextElement()).serialize(enc));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here. An empty sequence adds nothing, and decoded records
        // are appended after any existing contents.
        while(!dec.finishedBy(seq_of_nr)) 
        {
            QAsnChannelApsInfo tmp = new QAsnChannelApsInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            // A comma and newline go before every element except the first, and a newline follows
            // the last. An empty list prints only the header and the brace.
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnChannelApsInfo)(QAsnChannelApsInfo)e.nextElement()).print(os, indent + 2);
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
