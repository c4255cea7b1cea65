/*
 * Keeps an ordered list of QAsnEthUniRes records and converts the whole list to and from the
 * encoder's sequence-of form. Each element's own serialize, deserialize and print does the
 * per-record work. Every element must be a QAsnEthUniRes, because each method casts it.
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

public class QAsnEthUniResList extends Vector
    implements FStruct
{

    public QAsnEthUniResList()
    {
    }

    /**
     * Copies element references only. Both lists hold the same QAsnEthUniRes objects, so a change
     * made to a record through one list shows in the other.
     */
    public QAsnEthUniResList(QAsnEthUniResList arg)
    {
        QAsnEthUniRes element;
        for(Enumeration e = arg.elements(); e.hasMoreElements(); addElement(element))
            element = (QAsnEthUniRes)e.nextElement();

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnEthUniRes)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy(seq_of_nr) is the loop test, so records are decoded one after another until
        // the decoder reports the end of the sequence-of. Decoded records are appended after any
        // elements already present, because the list is not cleared first.
        while(!dec.finishedBy(seq_of_nr)) 
        {
            QAsnEthUniRes tmp = new QAsnEthUniRes();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // An empty list prints the header line, then indent spaces and "}". With two elements, the
        // first element's line ends in "," and the second ends in a newline before the closing
        // brace.
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!none_printed)
                os.println(',');
            none_printed = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnEthUniRes)e.nextElement()).print(os, indent + 2);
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
